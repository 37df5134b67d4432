/*
 * Checks which screen LauncherActivity starts in three states: nothing stored, a signed-in user,
 * and a signed-in user whose server is stopped before launch. Each case builds the launcher with
 * setup and asserts only the class of the next started activity.
 */
package com.weldatra.advodroid.activity

import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.login.LoginBootStrapActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** The launcher routes a new install to the bootstrap screen and a signed-in user to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun newInstallGoesToBootstrapScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        SignedIn.nextStarted(launcher.get(), LoginBootStrapActivity::class.java)
    }

    @Test
    fun signedInUserGoesToMainScreen() {
        SignedIn.asUser("sam@northwind.test", "sam-pass-2")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        SignedIn.nextStarted(launcher.get(), MainActivity::class.java)
    }

    @Test
    fun signedInUserGoesToMainScreenWhenProgramDataFailsToLoad() {
        SignedIn.asUser("sam@northwind.test", "sam-pass-2")
        // The server stops before the launcher is built, so every program-data request fails, and
        // the route to the main screen must still be taken.
        BackendServer.stop()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        SignedIn.nextStarted(launcher.get(), MainActivity::class.java)
    }
}
