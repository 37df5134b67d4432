package com.weldatra.advodroid.restrictions

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestrictionHandlerTest {

    @get:Rule val backend = Backend()

    @Test
    fun anEmmChangeThatDisablesCopyPasteIsAppliedWhileTheMainScreenRuns() {
        val main = SignedIn.mainScreen()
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
