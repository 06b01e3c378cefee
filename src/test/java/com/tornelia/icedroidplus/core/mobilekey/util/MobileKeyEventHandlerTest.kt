/*
 * Checks the global MobileKeyEventHandler instance: calls go to whichever handler was installed
 * last.
 */
package com.tornelia.icedroidplus.core.mobilekey.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class MobileKeyEventHandlerTest {
    @After
    fun restoreDefault() {
        // The instance is global, so a fresh default is installed after each test to keep the
        // subclass from reaching other tests.
        MobileKeyEventHandler.setInstance(MobileKeyEventHandler())
    }

    @Test
    fun installedSubclassReceivesEventsAndDefaultIgnoresThem() {
        // The default handler takes every event and does nothing.
        MobileKeyEventHandler.getInstance().onKeyUse()
        MobileKeyEventHandler.getInstance().onCheckInTime(5)

        val received = mutableListOf<String>()
        MobileKeyEventHandler.setInstance(object : MobileKeyEventHandler() {
            override fun onKeyUse() {
                received += "keyUse"
            }

            override fun onCheckInTime(duration: Int) {
                received += "checkInTime $duration"
            }
        })
        MobileKeyEventHandler.getInstance().onKeyUse()
        MobileKeyEventHandler.getInstance().onCheckInTime(42)
        // This subclass does not override onSuccessfulCheckIn, so the base method runs and nothing
        // is recorded, leaving two entries.
        MobileKeyEventHandler.getInstance().onSuccessfulCheckIn()

        assertEquals(listOf("keyUse", "checkInTime 42"), received)
    }
}
