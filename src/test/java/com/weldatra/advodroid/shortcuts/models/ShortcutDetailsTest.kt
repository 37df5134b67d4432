/*
 * Opens the shortcut page directly with the extras a channel shortcut's deep link carries, taps
 * its Repair manual link and checks that the web view screen is started on the backend's manual
 * page. The user is signed in first, so the page's backend calls are made as that user.
 */
package com.weldatra.advodroid.shortcuts.models

import android.content.Intent
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.WebViewActivity
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.shortcuts.ShortcutActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A channel shortcut's link opens the shortcut page, which shows its text and links from the backend. */
@RunWith(RobolectricTestRunner::class)
class ShortcutDetailsTest {

    @get:Rule val backend = Backend()

    @Test
    fun shortcutLinkOpensThePageWithTheShortcutsLinks() {
        SignedIn.asUser()
        // The shortcut's link in the channel's shortcuts tab, sc://shortcut/31?payload=12, opens the
        // page with the path and query values as extras.
        val opened = Intent(RuntimeEnvironment.getApplication(), ShortcutActivity::class.java)
            .putExtra("item_id", "31").putExtra("payload", "12").putExtra("is_deep_link_flag", true)
        // setup runs create, start and resume. frame then lets the Compose content draw before the
        // click looks for its text.
        val screen = Robolectric.buildActivity(ShortcutActivity::class.java, opened).setup().get()
        val root = screen.window.decorView
        ComposeTree.frame()

        ComposeTree.click(root, "Repair manual")
        // Robolectric records started activities instead of launching them. The next one is the
        // tap's target, and its URL is built on the test backend's base address.
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("${backend.url}/pages/manual", page.getStringExtra("extra_url"))
    }
}
