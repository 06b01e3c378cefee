/*
 * Starts the ID verification activity under Robolectric with native graphics. It prints which
 * fragment is on screen with its visible texts, then renders the whole window into a PNG file.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tornelia.icedroidplus.core.R
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings
import com.tornelia.icedroidplus.core.mobilekey.idverification.IdVerificationFlowActivity.IdVerificationFlowContract
import com.tornelia.icedroidplus.core.mobilekey.idverification.IdVerificationFlowActivity.IdVerificationFlowParameters
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of starting the ID verification flow, run by the README's start command:
 * settings and the reservation come from system properties.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdVerificationFlowLauncher {
    @Test
    fun start() {
        GlobalSettings.getInstance().apply {
            // Only properties that are set override the stored settings; absent ones leave
            // GlobalSettings as it is.
            System.getProperty("acuant.username")?.let { acuantSdkUsername = it }
            System.getProperty("acuant.password")?.let { acuantSdkPassword = it }
            System.getProperty("acuant.subscription")?.let { acuantSdkSubscription = it }
        }
        val parameters = IdVerificationFlowParameters(
            System.getProperty("reservation.id", ""),
            System.getProperty("use.acuant").toBoolean()
        )
        val intent = IdVerificationFlowContract().createIntent(RuntimeEnvironment.getApplication(), parameters)
        val activity = Robolectric.buildActivity(IdVerificationFlowActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.idValidationFragment)
        println("On screen for $parameters: ${fragment?.javaClass?.simpleName}")
        fragment?.view?.let { printTexts(it) }

        val window = activity.window.decorView
        // The native graphics mode makes drawing into this bitmap produce real pixels.
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // The path is relative to the working directory, and outputStream does not create a
        // missing target folder, so writing fails without one.
        val file = File("target/id-verification.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is not visible is skipped with its whole subtree; Button and other TextView
        // subclasses print under their own class name.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
