/*
 * Opens the home feed as Sam and taps four cards of different kinds in turn, checking each started
 * intent's target class and extras. The local open helper taps the card's title and returns the
 * next intent that has a component. The image slider and the note are then built from their
 * intents and polled until their content shows. The last check waits for the server to record the
 * note as viewed.
 */
package com.weldatra.advodroid.activityfeed

import com.github.chrisbanes.photoview.PhotoView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import android.content.Intent
import com.weldatra.advodroid.activity.FeedWebViewActivity
import com.weldatra.advodroid.customviews.SliderImageActivity
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.note.NoteActivity
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Tapping a card in the home feed opens the post's own screen, and the server counts the view. */
@RunWith(RobolectricTestRunner::class)
class DisplayFeedItemHelperTest {
    @get:Rule val backend = Backend()

    @Test
    fun tappingACardOpensItsArticleImagesVideoOrNoteAndMarksItViewed() {
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        fun open(title: String): Intent {
            // The title is both the card to find and the control to tap, so the tap lands on the
            // card's title text.
            FeedCards.tap(home.page.requireView(), title, title)
            return FeedCards.started(home.activity)
        }

        val article = open("Spring all-hands: what we decided")
        assertEquals(FeedWebViewActivity::class.java.name, article.component!!.className)
        // The post id travels as a string extra.
        assertEquals("1001", article.getStringExtra("feed_id"))
        // The images open full screen: the post's image in the slider's pager, its action bar along the bottom edge
        val images = open("New service van")
        assertEquals(SliderImageActivity::class.java.name, images.component!!.className)
        val slider = Robolectric.buildActivity(SliderImageActivity::class.java, images).setup().get()
        ComposeTree.waitFor("the post's image and its action bar") {
            // Both conditions are checked again on each poll, because the image arrives only after
            // setup. A PhotoView counts only once it has a drawable and lies in the window.
            SignedIn.views(slider.mViewBinding.viewPager).any { it is PhotoView && it.drawable != null && SignedIn.inWindow(it) } &&
                SignedIn.bounds(slider.mViewBinding.bottomActionBar).let { it.height() > 0 && it.bottom == slider.window.decorView.height }
        }
        val video = open("Ten-minute welcome tour")
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        // Only the prefix is checked, so anything the app appends after the media path is allowed.
        assertTrue(video.dataString!!.startsWith(backend.url + "/media/welcome-tour.mp4"))

        // The note opens full screen with its text, and the server records that Sam viewed it
        val note = open("Friday run")
        assertEquals(NoteActivity::class.java.name, note.component!!.className)
        val noteScreen = Robolectric.buildActivity(NoteActivity::class.java, note).setup().get()
        // The expected text is read from the server's stored post 1003, so the check follows the
        // seeded data and no copied string.
        val text = backend.store().post("1003")!!.get("description").asString
        // frame runs on every poll, so the note's content is composed before the TextView is read;
        // the lambda yields null while the view is absent.
        ComposeTree.waitFor("the note's text") { ComposeTree.frame(); noteScreen.findViewById<android.widget.TextView>(com.weldatra.advodroid.R.id.description_text)?.text?.contains(text) }
        ComposeTree.waitFor("the view on the server") {
            // The view is recorded on the server after the screen opens, so the post's viewed_by
            // array is polled for the id 102.
            backend.store().post("1003")!!.getAsJsonArray("viewed_by").any { it.asString == "102" }
        }
    }
}
