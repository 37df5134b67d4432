package com.weldatra.advodroid.activityfeed

import android.content.Intent
import com.weldatra.advodroid.activity.FeedWebViewActivity
import com.weldatra.advodroid.activityfeed.HomeFeed.Companion.waitFor
import com.weldatra.advodroid.customviews.SliderImageActivity
import com.weldatra.advodroid.note.NoteActivity
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class DisplayFeedItemHelperTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendServer.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendServer.stop() }
    }

    @Before
    fun reset() {
        BackendServer.get().reset()
    }

    private fun HomeFeed.open(title: String): Intent {
        HomeFeed.click(card(title))
        return waitFor("the screen of '$title'") { shadowOf(activity).nextStartedActivity }
    }

    @Ignore("The feed's LazyColumn composes no items under Robolectric yet (its list state counts 0 items while the paging items hold the cards), so no card can be tapped")
    @Test
    fun tappingACardOpensItsArticleImagesNoteOrVideoAndMarksItViewed() {
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")

        val article = home.open("Spring all-hands: what we decided")
        assertEquals(FeedWebViewActivity::class.java.name, article.component!!.className)
        assertEquals("1001", article.getStringExtra("feed_id"))

        val images = home.open("New service van")
        assertEquals(SliderImageActivity::class.java.name, images.component!!.className)

        val video = home.open("Ten-minute welcome tour")
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        assertTrue(video.dataString!!.startsWith(BackendServer.BASE_URL + "/media/welcome-tour.mp4"))

        // The note opens full screen with its text, and the server records that Sam viewed it
        val note = home.open("Friday run")
        assertEquals(NoteActivity::class.java.name, note.component!!.className)
        val noteScreen = Robolectric.buildActivity(NoteActivity::class.java, note).setup().get()
        val text = BackendServer.get().store().post("1003")!!.get("description").asString
        waitFor("the note's text") { HomeFeed.texts(noteScreen.window.decorView).any { it.contains(text) } }
        waitFor("the view on the server") {
            BackendServer.get().store().post("1003")!!.getAsJsonArray("viewed_by").any { it.asString == "102" }
        }
    }
}
