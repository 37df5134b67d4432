package com.weldatra.advodroid.shortcuts.models

import android.content.Intent
import android.net.Uri
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.shortcuts.ShortcutActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** J24: a channel shortcut's link opens the shortcut page, which shows its text and links from the backend. */
@RunWith(RobolectricTestRunner::class)
class ShortcutDetailsTest {

    @Test
    fun shortcutLinkOpensThePageWithTheShortcutsLinks() {
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
        // The link the channel's shortcuts tab opens for the shortcut (its action in the backend).
        val link = Uri.parse("sc://shortcut/31?payload=12")
        val handler = Robolectric.buildActivity(DeeplinkHandler::class.java,
            DeeplinkHandler.createIntent(RuntimeEnvironment.getApplication(), link)).setup().get()
        val opened: Intent = SignedIn.nextStarted(handler, ShortcutActivity::class.java)

        val screen = Robolectric.buildActivity(ShortcutActivity::class.java, opened).setup().get()
        val root = screen.window.decorView
        SignedIn.waitFor("shortcut page") {
            ComposeTree.frame()
            ComposeTree.texts(root).containsAll(listOf("Field tools", "Everything you need on site", "Repair manual", "Parts catalogue"))
        }

        ComposeTree.click(root, "Repair manual")
        val page = shadowOf(screen).nextStartedActivity
        assertTrue(page.toUri(0), page.toUri(0).contains("pages/manual") || page.extras.toString().contains("${BackendServer.BASE_URL}/pages/manual"))
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
