package com.weldatra.advodroid.activityfeed.ui

import com.weldatra.advodroid.Backend
import com.google.gson.JsonObject
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.activityfeed.FeedCards
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.userprofile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: a card's bar likes and bookmarks the post, and opens its comments, likers, topic and author. */
@RunWith(RobolectricTestRunner::class)
class ActionBottomBarClickHandlerTest {
    @get:Rule val backend = Backend()

    private fun JsonObject.has(list: String, userId: String) = getAsJsonArray(list).any { it.asString == userId }

    @Test
    fun aCardsBarLikesBookmarksAndOpensCommentsLikersTopicAndAuthor() {
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        val root = home.page.requireView()
        val van = backend.store().post("1002")!!

        // Like: the server counts Sam among the likers and the card's count goes from 2 to 3
        FeedCards.tap(root, "New service van", "Like")
        ComposeTree.waitFor("the like on the server and the card") {
            van.has("liked_by", "102") && "3" in FeedCards.texts(FeedCards.card(root, "New service van"))
        }

        // Bookmark: the server keeps it and the card's post says so
        FeedCards.tap(root, "New service van", "Bookmark")
        ComposeTree.waitFor("the bookmark on the server and the card") {
            van.has("bookmarked_by", "102") &&
                home.page.mLazyPagingItems.itemSnapshotList.first { it?.feedItem?.id == "1002" }!!.feedItem.attributes.isBookmarked
        }

        // Comments open the post's comment page; a long press on the likes opens its likers
        FeedCards.tap(root, "New service van", "Comments")
        assertEquals(CommentsWebViewActivity::class.java.name, FeedCards.started(home.activity).component!!.className)
        FeedCards.longPress(root, "New service van", "Like")
        val likers = FeedCards.started(home.activity)
        assertEquals(ContentListActivity::class.java.name, likers.component!!.className)
        assertEquals("1002", likers.getStringExtra("content_id"))

        // The topic opens its channel, and the author's name their profile
        FeedCards.tap(root, "Spring all-hands: what we decided", "Company News")
        val topic = FeedCards.started(home.activity)
        assertEquals(DeeplinkHandler::class.java.name, topic.component!!.className)
        assertTrue(topic.dataString!!.endsWith("/11"))
        FeedCards.tap(root, "Spring all-hands: what we decided", "Alex Rivera")
        val author = FeedCards.started(home.activity)
        assertEquals(UserProfileActivity::class.java.name, author.component!!.className)
        assertEquals("101", author.getStringExtra("user_id"))
    }
}
