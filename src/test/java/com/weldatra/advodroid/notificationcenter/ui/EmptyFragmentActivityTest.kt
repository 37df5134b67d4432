package com.weldatra.advodroid.notificationcenter.ui

import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** J17's archive screen: the backend's archived notifications; its back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class EmptyFragmentActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendServer.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendServer.stop() }

        const val ARCHIVED = "Mia commented on your post"
    }

    @Test
    fun theArchiveShowsTheBackendsArchivedNotificationsAndItsBackArrowClosesIt() {
        BackendServer.get().reset()
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
        val activity = Robolectric.buildActivity(EmptyFragmentActivity::class.java).setup().get()
        val fragment = SignedIn.waitFor("the archive fragment") {
            activity.supportFragmentManager.fragments.filterIsInstance<NotificationCenterFragment>().firstOrNull { it.view != null }
        }
        val screen = NotificationScreen(fragment)
        screen.waitUntil("the archive") { screen.shows(ARCHIVED) }
        assertFalse(screen.shows("Welcome to Northwind Team"))

        screen.tapIcon(activity.getString(R.string.back))
        assertTrue(activity.isFinishing)
    }
}
