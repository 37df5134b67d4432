package com.weldatra.advodroid.util.debug

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.preferences.ComposeTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import timber.log.Timber
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DebugSettingsActivityTest {

    @Test
    fun logRecordingWritesTheLogFileThatShareLogsSends() {
        val activity = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()

        ComposeTaps.tap(activity, "Log recording enabled")
        assertTrue(StateManager.getFlag("log_recording_enabled"))
        Timber.i("recorded line")
        val log = File(activity.cacheDir, "logs.txt")
        val until = System.currentTimeMillis() + 5000
        while (!(log.exists() && log.readText().contains("recorded line")) && System.currentTimeMillis() < until) Thread.sleep(50)
        assertTrue(log.readText().contains("[I] TAG[DebugSettingsActivityTest] recorded line"))

        ComposeTaps.tap(activity, "Share log file")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("logs.txt", stream.lastPathSegment)
    }

    @Test
    fun theDatabaseDecryptionFlagFlipsOnceTheRestartIsConfirmed() {
        val activity = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        val before = StateManager.getFlag("decrypt_database")

        ComposeTaps.tap(activity, "Decrypt database")
        // the app then closes itself after a second; the test's clock does not get there
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(!before, StateManager.getFlag("decrypt_database"))
    }
}
