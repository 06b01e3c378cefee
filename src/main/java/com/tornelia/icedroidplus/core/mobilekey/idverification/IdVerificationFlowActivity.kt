/*
 * Runs an identity-verification flow for one reservation. A caller starts it through
 * IdVerificationFlowContract with a reservation ID and a flag, and gets back true only when the
 * user finishes the flow. onCreate checks the reservation extra and the stored SDK credentials,
 * optionally initializes the Acuant SDK, and only after that succeeds starts observing the view
 * model's state, which picks the fragment shown in the container. The landing and steps fragments
 * call the listener methods, which either advance the view model or close the activity with the
 * success result code.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.acuant.acuantcommon.exception.AcuantException
import com.acuant.acuantcommon.initializer.AcuantInitializer
import com.acuant.acuantcommon.initializer.IAcuantPackageCallback
import com.acuant.acuantcommon.model.Credential
import com.acuant.acuantcommon.model.Error
import com.acuant.acuantimagepreparation.initializer.ImageProcessorInitializer
import com.tornelia.icedroidplus.core.R
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings
import com.tornelia.icedroidplus.core.global.utility.IceKeyprLogger
import com.tornelia.icedroidplus.core.global.utility.decodeSettingsString
import com.tornelia.icedroidplus.core.mobilekey.AuthenticatedUserActivity
import com.tornelia.icedroidplus.core.mobilekey.idverification.fragments.IdVerificationLandingFragment
import com.tornelia.icedroidplus.core.mobilekey.idverification.fragments.IdVerificationProgressOrResultFragment
import com.tornelia.icedroidplus.core.mobilekey.idverification.fragments.IdVerificationStepsFragment
import com.tornelia.icedroidplus.core.mobilekey.idverification.util.getIceDescription
import com.tornelia.icedroidplus.core.mobilekey.idverification.util.showError
import com.tornelia.icedroidplus.core.mobilekey.idverification.viewmodel.IdVerificationFlowActivityViewModel

class IdVerificationFlowActivity :
    AuthenticatedUserActivity(),
    IdVerificationLandingFragment.IdVerificationLandingFragmentListener,
    IdVerificationStepsFragment.IdVerificationStepsFragmentListener,
    IdVerificationFlow
{
    // Throws if the extra is absent; onCreate rejects a missing or blank ID before anything reads
    // this.
    override val reservationId: String
        get() = requireNotNull(intent.getStringExtra(EXTRA_RESERVATION_ID))
    // Defaults to false, so an intent without the flag skips SDK initialization entirely.
    override val shouldUseAcuant: Boolean
        get() = intent.getBooleanExtra(EXTRA_USE_ACUANT, false)
    internal val iceKeyprLogger = IceKeyprLogger()
    private val settings = GlobalSettings.getInstance()
    internal val viewModel: IdVerificationFlowActivityViewModel by lazy {
        ViewModelProvider(this).get(IdVerificationFlowActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_validation)

        // Checks run in order: reservation ID first, then all three credentials. Each failure
        // shows the error screen instead of starting the flow.
        if (intent.getStringExtra(EXTRA_RESERVATION_ID).isNullOrBlank()) {
            initializationError(AcuantException("Missing reservation ID"))
        } else if (settings.acuantSdkUsername.isNullOrBlank() || settings.acuantSdkPassword.isNullOrBlank() || settings.acuantSdkSubscription.isNullOrBlank()) {
            initializationError(AcuantException("Missing credentials"))
        } else {
            showProgress(true, this.getIceDescription("sdkInitializeAction"))

            // Shared by both paths so the fragment flow starts the same way with or without the
            // SDK. Observing begins only here, so no screen is shown before initialization has
            // succeeded.
            val successCallback = {
                iceKeyprLogger.info("Success!")
                showProgress(false)
                viewModel.state.observe(this) {
                    // Only state events not yet handled are acted on; an event already consumed
                    // yields null and changes nothing.
                    it?.getContentIfNotHandled()?.let {
                        when (it) {
                            IdVerificationFlowActivityViewModel.IdVerificationActivityState.LandingScreen -> {
                                this.showFragment(IdVerificationLandingFragment())
                            }
                            IdVerificationFlowActivityViewModel.IdVerificationActivityState.StepsScreen -> {
                                this.showFragment(IdVerificationStepsFragment())
                            }
                            IdVerificationFlowActivityViewModel.IdVerificationActivityState.ProgressOrResultScreen -> {
                                this.showFragment(IdVerificationProgressOrResultFragment())
                            }
                        }
                    }
                }
            }

            // When the SDK is used, successCallback runs from the SDK's success callback;
            // otherwise it runs immediately.
            if (this.shouldUseAcuant) {
                initializeAcuantSdk(
                    successCallback = successCallback,
                    errorCallback = { acuantErrors ->
                        showProgress(false);
                        acuantErrors.forEach { error ->
                            iceKeyprLogger.error("Acuant Error. " + error.errorCode + ":" + error.errorDescription)
                        }
                        initializationError(null)
                    }
                )
            } else {
                successCallback()
            }
        }
    }

    companion object {
        private const val EXTRA_RESERVATION_ID = "reservation_id"
        private const val EXTRA_USE_ACUANT = "use_acuant"
        private const val ID_VERIFICATION_FRAGMENT_TAG = "ID_VERIFICATION_FRAGMENT_TAG"

        /**
         * Custom code, distinct from RESULT_OK; parseResult treats only this value as success, so
         * a back-press exit (RESULT_CANCELED) maps to false.
         */
        private const val ID_VERIFICATION_RESULT_CODE = 2
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Close the activity once the last fragment has been popped
        if (supportFragmentManager.fragments.isNullOrEmpty()) {
            finish()
        }
    }

    override fun acceptIdValidationButtonClicked() {
        viewModel.idVerificationAccepted()
    }

    // The only path here that reports success to the caller.
    override fun finishIdValidationButtonClicked() {
        setResult(ID_VERIFICATION_RESULT_CODE)
        finish()
    }

    // While visible, FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so the flag must be
    // cleared by a later call with visible false. The label text is updated in both cases.
    override fun showProgress(visible: Boolean, text: String) {
        if (visible)
        {
            val pb = findViewById<LinearLayout>(R.id.mainProgressLayout)
            if (pb != null)
                pb.visibility = View.VISIBLE
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else
        {
            val pb = findViewById<LinearLayout>(R.id.mainProgressLayout)
            if (pb != null)
                pb.visibility = View.GONE
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        findViewById<TextView>(R.id.pbText)?.let {
            it.text = text
        }
    }

    // Credentials are decoded from settings and registered before the SDK is initialized; the
    // result arrives later through one of the two callbacks.
    private fun initializeAcuantSdk(successCallback: () -> Unit, errorCallback: (List<Error>) -> Unit) {
        try {
            var username = decodeSettingsString(settings.acuantSdkUsername);
            var password = decodeSettingsString(settings.acuantSdkPassword);
            var subscription = decodeSettingsString(settings.acuantSdkSubscription);

            Credential.init(
                username,
                password,
                subscription,
                "https://frm.acuant.net",
                "https://services.assureid.net",
                "https://medicscan.acuant.net",
                "https://us.passlive.acuant.net",
                "https://acas.acuant.net",
                "https://ozone.acuant.net"
            )

            AcuantInitializer.initialize(
                "",
                this,
                listOf(ImageProcessorInitializer()),
                object : IAcuantPackageCallback {
                    override fun onInitializeSuccess() {
                        successCallback()
                    }

                    override fun onInitializeFailed(error: List<Error>) {
                        errorCallback(error)
                    }
                }
            )
        }
        catch (e: AcuantException) {
            showProgress(false);
            initializationError(e)
        }
    }

    // Receives null from the SDK failure callback, whose errors are logged individually
    // beforehand. The error screen's action finishes the activity, so no flow continues after an
    // initialization failure.
    private fun initializationError(acuantException: AcuantException?) {
        iceKeyprLogger.error("Acuant Error", acuantException);

        showError(
            supportFragmentManager,
            R.id.idValidationFragment,
            ID_VERIFICATION_FRAGMENT_TAG,
            this.getIceDescription("sdkInitializeError"),
            this.getIceDescription("sdkInitializeErrorMessage"),
            ::finish
        )
    }

    // Replaces whatever occupies the container under one shared tag; the transaction is not added
    // to the back stack.
    internal fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.idValidationFragment, fragment, ID_VERIFICATION_FRAGMENT_TAG)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    data class IdVerificationFlowParameters(val reservationId: String, val useAcuant: Boolean)

    class IdVerificationFlowContract : ActivityResultContract<IdVerificationFlowParameters, Boolean>() {
        override fun createIntent(context: Context, params: IdVerificationFlowParameters): Intent {
            return Intent(context, IdVerificationFlowActivity::class.java)
                .putExtra(EXTRA_RESERVATION_ID, params.reservationId)
                .putExtra(EXTRA_USE_ACUANT, params.useAcuant)
        }

        /**
         * Any result code other than 2, including a canceled result, yields false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == ID_VERIFICATION_RESULT_CODE
        }
    }
}
