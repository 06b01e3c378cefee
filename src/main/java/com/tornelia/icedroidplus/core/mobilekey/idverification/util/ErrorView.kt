/*
 * Shows an error screen in a container: showError fills a new ErrorFragment's arguments with title
 * and message and hands it the dismiss callback, and the fragment binds them when its view is
 * created.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification.util

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tornelia.icedroidplus.core.R

/** Replaces [containerId] with an error view whose button runs [dismissAction], also while the host is stopped. */
fun showError(
    fragmentManager: FragmentManager,
    containerId: Int,
    tag: String,
    title: String,
    message: String,
    dismissAction: () -> Unit
) {
    val fragment = ErrorFragment()
    fragment.arguments = Bundle().apply {
        putString(ErrorFragment.TITLE, title)
        putString(ErrorFragment.MESSAGE, message)
    }
    // The callback is held only in the field, not in the arguments, so an instance the
    // FragmentManager re-creates starts with the no-op default.
    fragment.dismissAction = dismissAction
    // replace removes whatever fragments the container held; the tag lets callers find this one
    // later.
    fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
}

class ErrorFragment : Fragment(R.layout.fragment_error) {
    internal var dismissAction: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.errorTitle).text = requireArguments().getString(TITLE)
        view.findViewById<TextView>(R.id.errorMessage).text = requireArguments().getString(MESSAGE)
        view.findViewById<Button>(R.id.errorDismissButton).setOnClickListener { dismissAction() }
    }

    internal companion object {
        const val TITLE = "title"
        const val MESSAGE = "message"
    }
}
