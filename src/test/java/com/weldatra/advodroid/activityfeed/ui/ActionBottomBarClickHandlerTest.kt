/*
 * Drives one home-feed card's action bar end to end against the in-test backend, checking each
 * action in the server's stored post, on the card or in the Intent the action starts. The post
 * 1002 is fetched from the store once and then polled, so its checks rely on that object showing
 * the server's later writes. The steps run in a fixed order because each screen that opens is read
 * with FeedCards.started on the home activity right after its tap. The comment step plays the
 * comment screen's web view by hand: a sign-in request without redirects, then a POST of the form
 * with the session cookie it returned.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.content.Intent
import android.webkit.WebView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.google.gson.JsonObject
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.activityfeed.FeedCards
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.userprofile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A card's bar likes and bookmarks the post, comments on it, and opens its likers, topic and author. */
@RunWith(RobolectricTestRunner::class)
class ActionBottomBarClickHandlerTest {
    @get:Rule val backend = Backend()

    /**
     * True when the JSON array named list holds userId as one of its string elements; if the post
     * has no such array, getAsJsonArray gives null and the call throws instead of returning false.
     */
    private fun JsonObject.has(list: String, userId: String) = getAsJsonArray(list).any { it.asString == userId }

    @Test
    fun aCardsBarLikesBookmarksAndOpensCommentsLikersTopicAndAuthor() {
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        val root = home.page.requireView()
        val van = backend.store().post("1002")!!

        // Like: the server counts Sam among the likers and the card's count goes from 2 to 3
        FeedCards.tap(root, "New service van", "Like")
        // Polls until the server and the card agree; 102 is the id the server records for the
        // signed-in user, and the same id is used for the bookmark below.
        ComposeTree.waitFor("the like on the server and the card") {
            van.has("liked_by", "102") && "3" in FeedCards.texts(FeedCards.card(root, "New service van"))
        }

        // Bookmark: the server keeps it and the card's post says so
        FeedCards.tap(root, "New service van", "Bookmark")
        ComposeTree.waitFor("the bookmark on the server and the card") {
            // The bookmark is read from the paging snapshot rather than from a view; first throws
            // if item 1002 is not among the loaded items, which fails the wait.
            van.has("bookmarked_by", "102") &&
                home.page.mLazyPagingItems.itemSnapshotList.first { it?.feedItem?.id == "1002" }!!.feedItem.attributes.isBookmarked
        }

        // Comments open the post's comment page, whose form sends a comment that the server keeps
        FeedCards.tap(root, "New service van", "Comments")
        // The Intent the Comments tap started is handed over, so the comment screen opens on this
        // post.
        sendComment(FeedCards.started(home.activity), "Where does it charge?")
        ComposeTree.waitFor("the comment on the server") { van.getAsJsonArray("comments").any { it.asJsonObject.get("body").asString == "Where does it charge?" } }
        // A long press on the likes opens its likers
        FeedCards.longPress(root, "New service van", "Like")
        // A long press, unlike the tap that liked the post, starts the likers list for post 1002.
        val likers = FeedCards.started(home.activity)
        assertEquals(ContentListActivity::class.java.name, likers.component!!.className)
        assertEquals("1002", likers.getStringExtra("content_id"))

        // The topic opens its channel, and the author's name their profile
        FeedCards.tap(root, "Spring all-hands: what we decided", "Company News")
        val topic = FeedCards.started(home.activity)
        assertEquals(DeeplinkHandler::class.java.name, topic.component!!.className)
        // The topic tap goes through DeeplinkHandler with a link ending in the channel id 11, so
        // it is run next to see where it leads.
        assertTrue(topic.dataString!!.endsWith("/11"))
        // The deep link is actually handled here, and the next activity it starts must be the
        // channel feed for channel 11.
        val channel = SignedIn.nextStarted(Robolectric.buildActivity(DeeplinkHandler::class.java, topic).setup().get(), ChannelFeedActivity::class.java)
        assertEquals("11", channel.getStringExtra("id"))
        // Handling the deep link must leave the session in place.
        assertNotNull("still signed in", StateManager.sessionId)
        FeedCards.tap(root, "Spring all-hands: what we decided", "Alex Rivera")
        val author = FeedCards.started(home.activity)
        assertEquals(UserProfileActivity::class.java.name, author.component!!.className)
        assertEquals("101", author.getStringExtra("user_id"))
    }

    /** Opens the comments screen and does what its web view does: signs the page in with the screen's headers, then sends the page's form. */
    private fun sendComment(opened: Intent, text: String) {
        val screen = Robolectric.buildActivity(CommentsWebViewActivity::class.java, opened).setup().get()
        val web = shadowOf(SignedIn.views(screen.window.decorView).filterIsInstance<WebView>().first())
        // The URL the web view last loaded is requested with the same extra headers the screen
        // gave the web view.
        val auth = URL(web.lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the sign-in answer's Location and Set-Cookie headers can
        // still be read.
        auth.instanceFollowRedirects = false
        web.lastAdditionalHttpHeaders.forEach(auth::setRequestProperty)
        val page = URL(auth.getHeaderField("Location")).openConnection() as HttpURLConnection
        // Only the name=value part of the cookie is sent, with attributes such as Path cut off at
        // the first semicolon.
        page.setRequestProperty("Cookie", auth.getHeaderField("Set-Cookie").substringBefore(';'))
        page.doOutput = true
        // doOutput turns the request into a POST; the form body is URL-encoded, so "Where does it
        // charge?" is sent as body=Where+does+it+charge%3F.
        page.outputStream.use { it.write("body=${URLEncoder.encode(text, "UTF-8")}".toByteArray()) }
        // Reading responseCode sends the request and waits for the answer; 200 means the page
        // accepted the form.
        assertEquals(200, page.responseCode)
    }
}
