package com.weldatra.advodroid.restrictions

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class RestrictionHandlerTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { BackendServer.start() }
        @AfterClass @JvmStatic fun stopBackend() { BackendServer.stop() }
    }

    @Test
    fun anEmmChangeThatDisablesCopyPasteIsAppliedWhileTheMainScreenRuns() {
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.asUser("alex@northwind.test", "north-pass-1")).setup()
        SignedIn.idle()
        val app = RuntimeEnvironment.getApplication()
        assertFalse(RestrictionSettings.isCopyPasteDisabled(app))

        // the device policy controller changes the managed configuration and the system tells the app
        val restrictions = Bundle().apply { putBoolean("isCopyPasteDisabled", true) }
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(restrictions)
        app.sendBroadcast(Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))
        SignedIn.idle()

        assertTrue(RestrictionSettings.isCopyPasteDisabled(main.get()))
    }
}
