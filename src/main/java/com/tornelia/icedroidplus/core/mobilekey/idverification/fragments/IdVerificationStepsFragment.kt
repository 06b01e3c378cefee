/*
 * Lets the user take the ID document photo and the selfie with the camera preview contract, passes
 * each bitmap to the activity-scoped view model with the host's reservation id, and enables Finish
 * only when the model's savedSteps holds both steps. Finish is forwarded to the host through the
 * nested listener interface.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tornelia.icedroidplus.core.R
import com.tornelia.icedroidplus.core.mobilekey.idverification.IdVerificationFlow
import com.tornelia.icedroidplus.core.mobilekey.idverification.viewmodel.IdVerificationFlowActivityViewModel
import com.tornelia.icedroidplus.core.mobilekey.idverification.viewmodel.IdVerificationFlowActivityViewModel.IdVerificationStep

/** The two photos of the check, each taken with the camera; Finish once both are saved. */
class IdVerificationStepsFragment : Fragment(R.layout.fragment_id_verification_steps) {
    interface IdVerificationStepsFragmentListener {
        fun finishIdValidationButtonClicked()
    }

    /**
     * Lazy because the activity is not yet attached while the fragment is being constructed.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(IdVerificationFlowActivityViewModel::class.java)
    }

    /**
     * One launcher per step, so each result knows its step; they are registered in the initializer
     * because launchers must be registered before the fragment is started. A null bitmap, as when
     * the camera is cancelled, is dropped.
     */
    private val cameras = IdVerificationStep.values().associateWith { step ->
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
            photo?.let { viewModel.photoTaken((requireActivity() as IdVerificationFlow).reservationId, step, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.takeIdDocumentPhotoButton).setOnClickListener {
            cameras.getValue(IdVerificationStep.IdDocument).launch(null)
        }
        view.findViewById<Button>(R.id.takeSelfieButton).setOnClickListener {
            cameras.getValue(IdVerificationStep.Selfie).launch(null)
        }
        val finishButton = view.findViewById<Button>(R.id.finishIdValidationButton)
        finishButton.setOnClickListener {
            (requireActivity() as IdVerificationStepsFragmentListener).finishIdValidationButtonClicked()
        }
        viewModel.savedSteps.observe(viewLifecycleOwner) { saved ->
            view.findViewById<View>(R.id.idDocumentSavedMark).visibility =
                if (IdVerificationStep.IdDocument in saved) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.selfieSavedMark).visibility =
                if (IdVerificationStep.Selfie in saved) View.VISIBLE else View.GONE
            // Enabled only when every enum step is saved, e.g. {IdDocument} leaves it disabled and
            // {IdDocument, Selfie} enables it.
            finishButton.isEnabled = saved.containsAll(IdVerificationStep.values().toList())
        }
    }
}
