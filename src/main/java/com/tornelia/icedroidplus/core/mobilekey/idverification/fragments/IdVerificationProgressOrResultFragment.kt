/*
 * Shows how the photo save that the activity-scoped view model reports through saveResult turned
 * out, and sends the Continue click back to that model, which switches the flow state to the steps
 * screen.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tornelia.icedroidplus.core.R
import com.tornelia.icedroidplus.core.mobilekey.idverification.viewmodel.IdVerificationFlowActivityViewModel

/** A progress bar while a photo is saved, then whether it was, and Continue back to the steps. */
class IdVerificationProgressOrResultFragment : Fragment(R.layout.fragment_id_verification_progress_or_result) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity()).get(IdVerificationFlowActivityViewModel::class.java)
        val progress = view.findViewById<View>(R.id.saveProgress)
        val resultText = view.findViewById<TextView>(R.id.saveResultText)
        val continueButton = view.findViewById<Button>(R.id.continueButton)
        continueButton.setOnClickListener { viewModel.saveResultContinued() }
        // Null shows only the progress bar; true or false hides it and shows the text and
        // Continue. Nothing shows until the model first sets a value, which photoTaken does with
        // null before switching screens.
        viewModel.saveResult.observe(viewLifecycleOwner) { saved ->
            progress.visibility = if (saved == null) View.VISIBLE else View.GONE
            resultText.visibility = if (saved == null) View.GONE else View.VISIBLE
            continueButton.visibility = resultText.visibility
            resultText.setText(if (saved == true) R.string.photoSaved else R.string.photoNotSaved)
        }
    }
}
