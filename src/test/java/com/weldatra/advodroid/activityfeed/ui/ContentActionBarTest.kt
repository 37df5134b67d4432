package com.weldatra.advodroid.activityfeed.ui

import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.activityfeed.FeedCards
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.note.NoteActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J15: a post that asks to be acknowledged is acknowledged from its screen, and the server records it. */
@RunWith(RobolectricTestRunner::class)
class ContentActionBarTest {
    @get:Rule val backend = Backend()

    @Test
    fun aPostIsAcknowledgedFromItsScreen() {
        // The note "Friday run" asks its readers to acknowledge it
        val store = backend.store()
        synchronized(store) { store.post("1003")!!.addProperty("acknowledge", true) }
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        FeedCards.tap(home.page.requireView(), "Friday run", "Friday run")
        val note = Robolectric.buildActivity(NoteActivity::class.java, FeedCards.started(home.activity)).setup().get()
        val root = note.window.decorView
        FeedCards.press(root, "Acknowledge")
        FeedCards.until("the acknowledgement on the server and the screen") {
            synchronized(store) { store.post("1003")!!.getAsJsonObject("acknowledged_at")?.has("102") == true } &&
                "Acknowledged" in ComposeTree.texts(root)
        }
    }
}
