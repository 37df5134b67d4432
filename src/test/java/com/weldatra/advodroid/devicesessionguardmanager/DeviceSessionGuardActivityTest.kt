/*
 * Drives the session guard with the guard switched on for a signed-in user. MainActivity goes
 * through a full foreground, background and return. The guard activity that MainActivity starts on
 * the return is then built from that intent. The test chooses the password path, fills in and
 * submits the form, and waits until the guard finishes.
 */
package com.weldatra.advodroid.devicesessionguardmanager

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** With the session guard on, coming back to the app locks it until the user's password is confirmed. */
@RunWith(RobolectricTestRunner::class)
class DeviceSessionGuardActivityTest {

    /**
     * The backend confirms the password the form submits.
     */
    @get:Rule val backend = Backend()

    @Test
    fun returningToTheAppAsksForThePassword() {
        // Harbor Crew (program 2) allows biometric sign-in; the user has turned the guard on.
        val mainIntent = SignedIn.asUser("jo@harbor.test", "harbor-pass-3", "2")
        // Set directly on StateManager after sign-in, so the guard is active before MainActivity
        // starts.
        StateManager.sessionGuardEnabled = true
        // The lifecycle is driven step by step, postCreate included, so the later pause, stop and
        // return behave as on a device.
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).create().start().postCreate(null).resume()
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the app is in the background
        // Coming back to the foreground is what should start the guard.
        main.start().resume()

        // The guard is built from the intent MainActivity actually started, so its extras are the
        // app's own.
        val guard = Robolectric.buildActivity(DeviceSessionGuardActivity::class.java,
            SignedIn.nextStarted(main.get(), DeviceSessionGuardActivity::class.java)).setup()
        SignedIn.press(guard.get().window.decorView, "Continue with password")
        // Waits until the password fragment exists and has a view, then returns that view.
        val form = SignedIn.waitFor("password form") {
            guard.get().supportFragmentManager.fragments.filterIsInstance<PasswordLoginIdentityFragment>().firstOrNull()?.view
        }
        // The form's first EditText takes the same password the user signed in with.
        SignedIn.views(form).filterIsInstance<EditText>().first().setText("harbor-pass-3")
        SignedIn.views(form).filterIsInstance<Button>().first().performClick()
        // The guard only finishes once the server confirms the password.
        SignedIn.waitFor("unlocked once the server confirms the password") { guard.get().isFinishing }
    }
}
