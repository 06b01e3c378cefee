/*
 * Robolectric tests that start IdVerificationFlowActivity through its result contract and follow
 * it from the startup checks to the finished result. Each test first writes the Acuant credentials
 * into the shared GlobalSettings singleton. It then launches with a reservation id and the Acuant
 * switch and idles the main looper so posted work runs. Finally the contract parses the activity's
 * result code.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tornelia.icedroidplus.core.R
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings
import com.tornelia.icedroidplus.core.mobilekey.idverification.IdVerificationFlowActivity.IdVerificationFlowContract
import com.tornelia.icedroidplus.core.mobilekey.idverification.IdVerificationFlowActivity.IdVerificationFlowParameters
import com.tornelia.icedroidplus.core.mobilekey.idverification.fragments.IdVerificationLandingFragment
import com.tornelia.icedroidplus.core.mobilekey.idverification.fragments.IdVerificationStepsFragment
import com.tornelia.icedroidplus.core.mobilekey.persistence.db.ReservationDatabase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class IdVerificationFlowActivityTest {
    /**
     * Builds the launch intent from IdVerificationFlowParameters and turns a result code into the
     * Boolean that the tests assert on.
     */
    private val contract = IdVerificationFlowContract()

    @After
    fun reset() {
        // Without this reset, the IO scheduler handler set by the photo test would stay installed
        // for later tests.
        RxJavaPlugins.reset()
    }

    private fun settings(username: String?, password: String?, subscription: String?) {
        GlobalSettings.getInstance().apply {
            acuantSdkUsername = username
            acuantSdkPassword = password
            acuantSdkSubscription = subscription
        }
    }

    private fun launch(reservationId: String, useAcuant: Boolean): ActivityController<IdVerificationFlowActivity> =
        Robolectric.buildActivity(
            IdVerificationFlowActivity::class.java,
            contract.createIntent(RuntimeEnvironment.getApplication(), IdVerificationFlowParameters(reservationId, useAcuant))
        )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * A view that is missing from the layout counts as not shown, because the null lookup never
     * equals VISIBLE.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun IdVerificationFlowActivity.onScreen() = supportFragmentManager.findFragmentById(R.id.idValidationFragment)

    /**
     * Expects the initialization error title and message, then dismisses them; the activity must
     * be finishing with a result code that the contract parses to false.
     */
    private fun assertErrorViewFinishesWithFalse(activity: IdVerificationFlowActivity) {
        assertEquals(activity.getString(R.string.sdkInitializeError), activity.text(R.id.errorTitle))
        assertEquals(activity.getString(R.string.sdkInitializeErrorMessage), activity.text(R.id.errorMessage))
        activity.click(R.id.errorDismissButton)
        assertTrue(activity.isFinishing)
        assertFalse(contract.parseResult(shadowOf(activity).resultCode, null))
    }

    @Test
    fun flowWithoutAcuantStoresBothPhotosAndEndsWithTrue() {
        settings("user", "password", "subscription")
        // All IO scheduler work runs on this one thread, so a task queued on it first delays
        // whatever the activity schedules there.
        val worker = Executors.newSingleThreadExecutor()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(worker) }
        val activity = launch("R-100", false).setup().get()
        idle()
        assertTrue(activity.onScreen() is IdVerificationLandingFragment)

        activity.click(R.id.acceptIdValidationButton)
        assertTrue(activity.onScreen() is IdVerificationStepsFragment)
        assertFalse(activity.findViewById<View>(R.id.finishIdValidationButton).isEnabled)

        for ((button, mark) in listOf(
            R.id.takeIdDocumentPhotoButton to R.id.idDocumentSavedMark,
            R.id.takeSelfieButton to R.id.selfieSavedMark
        )) {
            activity.click(button)
            val camera = shadowOf(activity).nextStartedActivityForResult
            val gate = CountDownLatch(1)
            // Occupies the worker until the gate opens, so handling of the camera result cannot
            // finish yet: save progress must show and the continue button must not.
            worker.execute { gate.await() }
            shadowOf(activity).receiveResult(
                camera.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
            )
            idle()
            assertTrue(activity.shown(R.id.saveProgress))
            assertFalse(activity.shown(R.id.continueButton))

            gate.countDown()
            // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper each
            // round so the outcome posted back from the worker is delivered.
            repeat(500) { if (!activity.shown(R.id.continueButton)) Thread.sleep(10).also { idle() } }
            assertEquals(activity.getString(R.string.photoSaved), activity.text(R.id.saveResultText))
            assertFalse(activity.shown(R.id.saveProgress))

            activity.click(R.id.continueButton)
            assertTrue(activity.onScreen() is IdVerificationStepsFragment)
            assertTrue(activity.shown(mark))
        }

        activity.click(R.id.finishIdValidationButton)
        assertTrue(activity.isFinishing)
        assertTrue(contract.parseResult(shadowOf(activity).resultCode, null))
        // The query is subscribed on a new thread and awaited, so it runs off the test's main
        // thread.
        val stored = ReservationDatabase.getInstance(activity).reservationMetaDao()
            .getReservationMetaInfo("R-100").subscribeOn(Schedulers.newThread()).blockingGet()
        for (attachment in listOf(stored.idDocumentAttachment!!, stored.selfieFileAttachment!!)) {
            assertEquals("image/jpeg", attachment.mediaType)
            assertTrue(File(attachment.location!!.path!!).length() > 0)
        }
    }

    @Test
    fun missingReservationIdOrBlankSettingsShowTheErrorView() {
        settings("user", "password", "subscription")
        // An empty reservation id fails even with valid settings; the second case has a blank
        // username and no password.
        assertErrorViewFinishesWithFalse(launch("", false).setup().get())

        settings(" ", null, "subscription")
        assertErrorViewFinishesWithFalse(launch("R-100", false).setup().get())
    }

    @Test
    fun acuantShowsProgressUntilInitializedThenTheLandingScreen() {
        // A subscription in UUID form, together with a username and password, lets the Acuant
        // initialization succeed.
        settings("user", "password", "0f8fad5b-d9cb-469f-a165-70867728950e")
        val controller = launch("R-100", true).create()
        val activity = controller.get()
        // Only create has run, so the initialization outcome, posted to the main looper, has not
        // arrived and the progress text is still up.
        assertTrue(activity.shown(R.id.mainProgressLayout))
        assertEquals(activity.getString(R.string.sdkInitializeAction), activity.text(R.id.pbText))

        controller.start().resume().visible()
        idle()

        assertFalse(activity.shown(R.id.mainProgressLayout))
        assertTrue(activity.onScreen() is IdVerificationLandingFragment)
    }

    @Test
    fun acuantSubscriptionThatIsNoUuidLogsItsErrorsAndShowsTheErrorView() {
        settings("user", "password", "not-a-uuid")
        val activity = launch("R-100", true).setup().get()
        idle()

        // Error code 3 marks a subscription that is not a UUID; the test expects its description
        // logged under the IceKeypr tag.
        assertTrue(ShadowLog.getLogsForTag("IceKeypr").any { it.msg.startsWith("Acuant Error. 3:") })
        assertFalse(activity.shown(R.id.mainProgressLayout))
        assertErrorViewFinishesWithFalse(activity)
    }

    @Test
    fun acuantFailureWhileTheUserIsAwayShowsTheErrorViewOnReturn() {
        settings("user", "password", "not-a-uuid")
        // Stopped before the looper idles, the activity receives the failed initialization in the
        // background; the error view must still appear after it starts and resumes.
        val controller = launch("R-100", true).create().start().stop()
        idle()

        assertErrorViewFinishesWithFalse(controller.start().resume().get())
    }
}
