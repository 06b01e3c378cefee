/*
 * Shows the landing layout and hands the accept button's click to the hosting activity, which must
 * implement the listener interface declared inside.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.tornelia.icedroidplus.core.R

/** Says what the ID check is; its accept button starts it. */
class IdVerificationLandingFragment : Fragment(R.layout.fragment_id_verification_landing) {
    interface IdVerificationLandingFragmentListener {
        fun acceptIdValidationButtonClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity is cast without a check, so a host lacking the listener interface throws
        // ClassCastException on the first click.
        view.findViewById<Button>(R.id.acceptIdValidationButton).setOnClickListener {
            (requireActivity() as IdVerificationLandingFragmentListener).acceptIdValidationButtonClicked()
        }
    }
}
