package com.weldatra.advodroid.login

import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel
import com.weldatra.advodroid.login.programlist.ProgramListActivity
import com.weldatra.advodroid.statemanagers.AppStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new install fetches the app's bootstrap, keeps it, and "Tap to continue" leads to the program list. */
@RunWith(RobolectricTestRunner::class)
class LoginBootStrapActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun bootstrapIsKeptAndTapLeadsToProgramList() {
        val boot = Robolectric.buildActivity(LoginBootStrapActivity::class.java).setup()
        val screen = ViewModelProvider(boot.get())[LoginBootstrapDataModel::class.java]
        SignedIn.waitFor("bootstrap") { screen.loading }
        assertEquals(R.string.tap_to_continue, screen.awaitingAwesomeness)
        assertEquals("${backend.url}/pages/privacy", AppStateManager.getBootstrapResponse()!!.mobileApp!!.privacyPolicyUrl)
        assertFalse(AppStateManager.isBootstrapEnabled())

        SignedIn.tap(boot.get())
        SignedIn.nextStarted(boot.get(), ProgramListActivity::class.java)
    }

    @Test
    fun aValidationTokenOtherThanTheBootstrapsKeySignsOutToTheLauncher() {
        // a managed install whose configuration holds another token than the bootstrap's key
        synchronized(backend.store()) { backend.store().setting("bootstrap").addProperty("mobile_app_verification_key", "localhost") }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RestrictionsManager::class.java))
            .setApplicationRestrictions(Bundle().apply { putString("validationToken", "elsewhere") })

        // not made visible: its spinner, which turns until the bootstrap is shown, would never let the looper idle
        val boot = Robolectric.buildActivity(LoginBootStrapActivity::class.java).create().start().resume()
        SignedIn.nextStarted(boot.get(), LauncherActivity::class.java)
        assertTrue(boot.get().isFinishing)
        // signed out, the bootstrap is not kept
        assertTrue(AppStateManager.getBootstrapJson().isNullOrBlank())
    }

    @Test
    fun theFetchedBootstrapIsShownFromTheMainThread() {
        AppStateManager.setBootstrapJson(null)
        val writers = mutableSetOf<Thread>()
        val observer = Snapshot.registerGlobalWriteObserver { synchronized(writers) { writers += Thread.currentThread() } }
        try {
            val boot = Robolectric.buildActivity(LoginBootStrapActivity::class.java).setup()
            val screen = ViewModelProvider(boot.get())[LoginBootstrapDataModel::class.java]
            SignedIn.waitFor("bootstrap") { screen.loading }
            assertEquals(R.string.tap_to_continue, screen.awaitingAwesomeness)
        } finally {
            observer.dispose()
        }
        // the screen's state (prompt, loading, visible) is set only on the main thread
        assertEquals(setOf(Looper.getMainLooper().thread), synchronized(writers) { writers.toSet() })
    }

    @Test
    fun aScreenLeftWhileTheBootstrapLoadsOpensNothingAfterwards() {
        // signed in with no bootstrap kept, as the launcher sends a user here
        StateManager.sessionId = "a-session"
        AppStateManager.setBootstrapJson(null)
        try {
            // not made visible, as above: on the way to the main screen the spinner keeps turning
            val left = Robolectric.buildActivity(LoginBootStrapActivity::class.java).create().start()
            val again = Robolectric.buildActivity(LoginBootStrapActivity::class.java).create().start()
            // the backend answers the bootstrap requests only once the user has left the first
            // screen and opened the app again
            synchronized(backend.store()) {
                left.resume()
                left.get().finish()
                left.pause().stop().destroy()
                again.resume()
            }
            val started = mutableListOf<String?>()
            fun drain() = listOf(left.get(), again.get()).forEach { a -> while (true) started += (shadowOf(a).nextStartedActivity ?: break).component?.className }
            SignedIn.waitFor("main screen") { drain(); started.contains(MainActivity::class.java.name) }
            Thread.sleep(1_000)
            SignedIn.idle()
            drain()
            // only the open screen sent the user on; the one left did nothing more
            assertEquals(listOf(MainActivity::class.java.name), started)
        } finally {
            StateManager.sessionId = null
        }
    }
}
