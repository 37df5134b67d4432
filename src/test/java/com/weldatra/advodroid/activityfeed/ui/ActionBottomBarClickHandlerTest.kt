package com.weldatra.advodroid.activityfeed.ui

import android.content.Intent
import com.google.gson.JsonObject
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.activityfeed.HomeFeed.Companion.waitFor
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.userprofile.UserProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class ActionBottomBarClickHandlerTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendServer.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendServer.stop() }
    }

    @Before
    fun reset() {
        BackendServer.get().reset()
    }

    private fun JsonObject.has(list: String, userId: String) = getAsJsonArray(list).any { it.asString == userId }

    private fun HomeFeed.next(): Intent = waitFor("a started screen") { shadowOf(activity).nextStartedActivity }

    @Ignore("The feed's LazyColumn composes no items under Robolectric yet (its list state counts 0 items while the paging items hold the cards), so no card can be tapped")
    @Test
    fun aCardsBarLikesBookmarksAndOpensCommentsLikersTopicAndAuthor() {
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        val van = BackendServer.get().store().post("1002")!!

        // Like: the server counts Sam among the likers and the card's count goes from 2 to 3
        home.tap("New service van", "Like")
        waitFor("the like on the server") { van.has("liked_by", "102") }
        assertTrue(HomeFeed.texts(home.card("New service van")).contains("3"))

        // Bookmark: the server keeps it and the stored card says so
        home.tap("New service van", "Bookmark")
        waitFor("the bookmark on the server") { van.has("bookmarked_by", "102") }
        waitFor("the card bookmarked") {
            home.page.mLazyPagingItems.itemSnapshotList.first { it?.feedItem?.id == "1002" }!!.feedItem.attributes.isBookmarked
        }

        // Comments open the post's comment page
        home.tap("New service van", "Comments")
        assertEquals(CommentsWebViewActivity::class.java.name, home.next().component!!.className)

        // A long press on the likes opens the likers list of this post
        home.longPress("New service van", "Like")
        val likers = home.next()
        assertEquals(ContentListActivity::class.java.name, likers.component!!.className)
        assertEquals("1002", likers.getStringExtra("content_id"))

        // The topic opens its channel, and the avatar its author's profile
        home.tap("Spring all-hands: what we decided", "Company News")
        val topic = home.next()
        assertEquals(DeeplinkHandler::class.java.name, topic.component!!.className)
        assertTrue(topic.dataString!!.endsWith("/11"))
        home.tapBeside("Spring all-hands: what we decided", "Alex Rivera")
        val author = home.next()
        assertEquals(UserProfileActivity::class.java.name, author.component!!.className)
        assertEquals("101", author.getStringExtra("user_id"))
    }
}
