/*
 * Walks one signed-in session through the main screen. It waits for the bottom navigation,
 * switches to the last tab, signs out through the settings fragment's dialog, then signs in to
 * program 2. The server's session table and StateManager.appStateIdentifier are checked on both
 * sides of the sign-out, tying the client's cleared state to the server's.
 */
package com.weldatra.advodroid.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.preferences.PrimarySettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The main screen with its bottom tabs; sign out back to the launcher and switch to another program. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun tabsThenSignOutToLauncherThenSignInToTheOtherProgram() {
        // Not shown in a window: there, under Robolectric, the main screen's views lay out without end.
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.asUser("alex@northwind.test", "north-pass-1", "1"))
            .create().start().postCreate(null).resume()
        val nav = main.get().findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        // The tab count is polled instead of read once, because the tabs appear only after the
        // lifecycle steps above.
        SignedIn.waitFor("tabs") { nav.itemsCount > 0 }
        assertEquals(5, nav.itemsCount) // feed, notifications, post (alex publishes), search, menu

        // Index 4 is the fifth and last tab; idling lets the pager follow the navigation's
        // selection before its currentItem is read.
        nav.setCurrentItem(4)
        SignedIn.idle()
        assertEquals(4, main.get().findViewById<ViewPager>(R.id.view_pager)!!.currentItem)

        // The menu tab's page needs a window to be built; its settings screen is added as that page adds it.
        val menu = PrimarySettingsFragment()
        // commitNow attaches the fragment at once, so showSignOutDialog runs on a fragment that
        // already has its activity.
        main.get().supportFragmentManager.beginTransaction().add(menu, "menu").commitNow()
        menu.showSignOutDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.nextStarted(main.get(), LauncherActivity::class.java)
        SignedIn.waitFor("logout on the server") { backend.store().table("sessions").isEmpty() }
        // The identifier is empty after sign-out; signing in to program 2 must set it to that
        // program's id and add a server session for it.
        assertEquals("", StateManager.appStateIdentifier)

        SignedIn.asUser("alex@northwind.test", "north-pass-1", "2")
        assertEquals("2", StateManager.appStateIdentifier)
        assertTrue(backend.store().table("sessions").any { it.get("program_id").asString == "2" })
    }
}
