/*
 * Exercises two screens' bottom action bars against the in-test backend: a note opened from a feed
 * card, and a web-view post opened from an approval deep link. Each test first checks where the
 * bar is laid out, and for the note, whether its title is readable and its description fits. It
 * then presses a bar button and waits until both the stored post and the screen's texts show the
 * result. All reads and edits of the store happen inside synchronized(store), so they never
 * overlap other code that holds the same lock.
 */
package com.weldatra.advodroid.activityfeed.ui

import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.Contrast
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.FeedWebViewActivity
import com.weldatra.advodroid.activityfeed.FeedCards
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.note.NoteActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A post that asks to be acknowledged is acknowledged from its screen, and a pending post is
 * approved by a publisher from its approval link; the server records both.
 */
@RunWith(RobolectricTestRunner::class)
class ContentActionBarTest {
    @get:Rule val backend = Backend()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPostIsAcknowledgedFromItsScreen() {
        // The note 1003, as a two-line title over a two-line text, asks its readers to acknowledge it
        val store = backend.store()
        // The post is changed before the home feed opens, so the feed and the note load it with
        // the acknowledge flag and the longer title and text already set.
        synchronized(store) {
            store.post("1003")!!.run {
                addProperty("acknowledge", true)
                addProperty("title", "Lockers move to hall B on Monday")
                addProperty("description", "Please empty your locker in hall A by Friday noon. New keys at reception.")
            }
        }
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        // The title is passed both as the card to find and as the text to tap, so the tap lands on
        // the card's title, which opens the note.
        FeedCards.tap(home.page.requireView(), "Lockers move to hall B on Monday", "Lockers move to hall B on Monday")
        // The note screen is built from the Intent the tap started, so it shows post 1003.
        val note = Robolectric.buildActivity(NoteActivity::class.java, FeedCards.started(home.activity)).setup().get()
        val root = note.window.decorView
        // the note's action bar lies along the bottom edge, under the room the note leaves
        ComposeTree.waitFor("the action bar") {
            // The bar must have a height, end exactly at the window's bottom and start below its
            // middle; in a 1000 px window, for example, its top must lie past 500.
            SignedIn.bounds(note.findViewById(R.id.bottomactionbar)).let { it.height() > 0 && it.bottom == root.height && it.top > root.height / 2 }
        }
        // the note's title reads on its white card, not on the note's colour
        assertTrue(Contrast.of(note.findViewById<android.widget.TextView>(R.id.title_text)!!) >= 3)
        // its two-line description shows whole inside the card, under the two-line title
        val description = note.findViewById<android.widget.TextView>(R.id.description_text)!!
        // A height equal to the laid-out text plus the top and bottom padding means no line is cut
        // off, and lineCount of 2 or more shows the text really wraps.
        assertTrue(description.lineCount >= 2 && description.height == description.layout.height + description.totalPaddingTop + description.totalPaddingBottom)
        assertTrue(SignedIn.bounds(description).bottom <= SignedIn.bounds(note.findViewById(R.id.card_view)).bottom)
        FeedCards.press(root, "Acknowledge")
        ComposeTree.waitFor("the acknowledgement on the server and the screen") {
            // acknowledged_at holds an entry per user id; the == true makes a post with no such
            // object yet count as not acknowledged.
            synchronized(store) { store.post("1003")!!.getAsJsonObject("acknowledged_at")?.has("102") == true } &&
                "Acknowledged" in ComposeTree.texts(root)
        }
    }

    @Test
    fun aPublisherApprovesAPendingPostFromItsApprovalLink() {
        // Sam's "Draft: repair checklist" waits for approval and shows in no feed; Alex, a publisher of
        // Northwind, opens it from its approval link, taps Approve and confirms
        SignedIn.asUser()
        // The query names the program the approval belongs to, and the link goes through
        // DeepLinkingActivity as a tapped link would.
        val link = SignedIn.openLink("sc://approval/1006?program=1&program_slug=northwind", DeepLinkingActivity::class.java)
        val post = Robolectric.buildActivity(FeedWebViewActivity::class.java, FeedCards.started(link.get())).setup().get()
        val root = post.window.decorView
        // the post's action bar lies along the bottom edge, below the toolbar
        val bar = ComposeTree.waitFor("the action bar") { SignedIn.bounds(post.findViewById(R.id.bottomActionBar)).takeIf { it.height() > 0 } }
        // The bar must start at or below the toolbar's bottom and end at the window's bottom.
        assertTrue(bar.top >= SignedIn.bounds(post.findViewById(R.id.toolbar)).bottom && bar.bottom == root.height)
        FeedCards.press(root, "Approve")
        ComposeTree.waitFor("the confirmation") { ComposeTree.findNear(null, "Approve", "Cancel") }
        // Approve is matched next to Cancel, so the confirmation's button is pressed and not the
        // bar's own Approve.
        ComposeTree.click(null, "Approve", near = "Cancel")
        val store = backend.store()
        ComposeTree.waitFor("the approval on the server and the screen") {
            // Approval is done once the stored post's state reads published and the screen shows
            // Approved.
            synchronized(store) { store.post("1006")!!.get("state").asString == "published" } &&
                "Approved" in ComposeTree.texts(root)
        }
    }
}
