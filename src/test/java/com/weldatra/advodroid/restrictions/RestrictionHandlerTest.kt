/*
 * Simulates a managed install and a later change to its managed configuration while the main
 * screen runs. The backend's bootstrap setting gets a verification key, and the shadow
 * RestrictionsManager gets a validation token with the same value. Once the main screen is up, new
 * restrictions that turn copy and paste off are set and ACTION_APPLICATION_RESTRICTIONS_CHANGED is
 * broadcast. RestrictionSettings must then report copy and paste disabled, and the session must
 * remain.
 */
package com.weldatra.advodroid.restrictions

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
        // a managed install: the backend's bootstrap names a verification key, and the device's
        // managed configuration holds the matching validation token
        synchronized(backend.store()) { backend.store().setting("bootstrap").addProperty("mobile_app_verification_key", "localhost") }
        val app = RuntimeEnvironment.getApplication()
        val restrictions = shadowOf(app.getSystemService(RestrictionsManager::class.java))
        // The first bundle carries only the token, so copy and paste start enabled, as the
        // assertion below confirms.
        restrictions.setApplicationRestrictions(Bundle().apply { putString("validationToken", "localhost") })
        // Kept so the later check can use the running activity as its context.
        val main = SignedIn.mainScreen()
        SignedIn.idle()
        assertFalse(RestrictionSettings.isCopyPasteDisabled(app))

        // the device policy controller changes the managed configuration and the system tells the app
        restrictions.setApplicationRestrictions(Bundle().apply { putString("validationToken", "localhost"); putBoolean("isCopyPasteDisabled", true) })
        // The new bundle is set before the broadcast, so whatever handles the broadcast reads the
        // changed values.
        app.sendBroadcast(Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))
        // Idling lets the broadcast's receivers and anything they post run.
        SignedIn.idle()

        // Checked with the running activity as context rather than the application.
        assertTrue(RestrictionSettings.isCopyPasteDisabled(main.get()))
        // the token matches the bootstrap's key, so the user stays signed in
        assertNotNull(StateManager.sessionId)
    }
}
