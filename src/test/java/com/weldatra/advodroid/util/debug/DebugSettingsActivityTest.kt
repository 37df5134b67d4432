/*
 * Drives the debug settings screen's log recording. Turning it on sets the flag and makes Timber
 * lines reach logs.txt in the cache, and the share row sends that file through a chooser. Turning
 * it off clears the flag. A second test plants FileLogTree on its own folder to check that
 * trimming keeps the newest lines.
 */
package com.weldatra.advodroid.util.debug

import android.content.Intent
import android.net.Uri
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.explore.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DebugSettingsActivityTest {

    @Test
    fun logRecordingWritesTheLogFileThatShareLogsSends() {
        val activity = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()

        ComposeTree.click(activity.window.decorView, "Log recording enabled")
        // The toggle's state is kept as the log_recording_enabled flag in StateManager.
        assertTrue(StateManager.getFlag("log_recording_enabled"))
        Timber.i("recorded line")
        val log = File(activity.cacheDir, "logs.txt")
        val until = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to five seconds, because the line need not be in the file yet
        // when Timber.i returns.
        while (!(log.exists() && log.readText().contains("recorded line")) && System.currentTimeMillis() < until) Thread.sleep(50)
        // Each line carries the priority letter and the calling class as its tag.
        assertTrue(log.readText().contains("[I] TAG[DebugSettingsActivityTest] recorded line"))

        ComposeTree.click(activity.window.decorView, "Share log file")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared stream's last path segment names the recorded log file.
        assertEquals("logs.txt", stream.lastPathSegment)

        Thread.sleep(1000) // the settings rows drop a tap within 800 ms of the last one
        ComposeTree.click(activity.window.decorView, "Log recording enabled") // off again: the file logger is uprooted
        assertEquals(false, StateManager.getFlag("log_recording_enabled"))
    }

    @Test
    fun aTrimmedLogKeepsItsLatestLines() {
        // A separate folder keeps this file apart from the one the first test records into.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "trim").apply { mkdirs() }
        val tree = FileLogTree(dir)
        // Uprooting the tree in finally stops later tests from writing into this folder.
        Timber.plant(tree)
        try {
            repeat(2600) { Timber.i("line $it") } // the 2501st line trims the file to its last 1000
            val log = File(dir, "logs.txt")
            val until = System.currentTimeMillis() + 10000
            // Polls every 50 ms for up to ten seconds, until the last of the 2600 lines reaches
            // the file.
            while (!(log.exists() && log.readText().contains("line 2599")) && System.currentTimeMillis() < until) Thread.sleep(50)
            val lines = log.readLines()
            assertEquals(1099, lines.size)
            assertTrue(lines.first(), lines.first().endsWith("line 1501"))
        } finally {
            Timber.uproot(tree)
        }
    }
}
