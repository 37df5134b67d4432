/*
 * Opens EmptyFragmentActivity for a signed-in user and reads its NotificationCenterFragment
 * through NotificationScreen. The archive must show the backend's archived notification and not an
 * active one, and the back icon must finish the activity.
 */
package com.weldatra.advodroid.notificationcenter.ui

import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The archive screen: the backend's archived notifications; its back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class EmptyFragmentActivityTest {

    @get:Rule val backend = Backend()

    companion object {
        const val ARCHIVED = "Mia commented on your post"
    }

    @Test
    fun theArchiveShowsTheBackendsArchivedNotificationsAndItsBackArrowClosesIt() {
        SignedIn.asUser()
        val activity = Robolectric.buildActivity(EmptyFragmentActivity::class.java).setup().get()
        val fragment = SignedIn.waitFor("the archive fragment") {
            // A fragment with no view yet is skipped, because NotificationScreen reads from the
            // view.
            activity.supportFragmentManager.fragments.filterIsInstance<NotificationCenterFragment>().firstOrNull { it.view != null }
        }
        val screen = NotificationScreen(fragment)
        screen.waitUntil("the archive") { screen.shows(ARCHIVED) }
        // An unarchived message is absent, so the screen lists the archive rather than every
        // notification.
        assertFalse(screen.shows("Welcome to Northwind Team"))

        screen.tapIcon(activity.getString(R.string.back))
        // The back arrow finishes the activity at once, without a round trip to the server.
        assertTrue(activity.isFinishing)
    }
}
