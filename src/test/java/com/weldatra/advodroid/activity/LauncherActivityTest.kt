package com.weldatra.advodroid.activity

import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.login.LoginBootStrapActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** J1: the launcher routes a new install to the bootstrap screen and a signed-in user to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Before fun reset() { BackendServer.get().reset() }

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

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
