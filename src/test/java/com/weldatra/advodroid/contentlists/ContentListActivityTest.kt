package com.weldatra.advodroid.contentlists

import com.weldatra.advodroid.ApplicationConstants.ContentListType
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.explore.ComposeTree
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer

/** J25: the "view all" lists (bookmarks, likes) show what the backend holds. */
@RunWith(RobolectricTestRunner::class)
class ContentListActivityTest {

    @Before fun reset() { BackendServer.get().reset() }

    @Test
    fun bookmarksListShowsThePostsTheUserBookmarked() {
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
        // The profile's "see all" on its bookmarks short list opens the list this way.
        val intent = ContentListActivity.createShortsIntent(RuntimeEnvironment.getApplication(), null, null,
            ContentListType.BOOKMARK, "", StateManager.profileId, null)
        val root = Robolectric.buildActivity(ContentListActivity::class.java, intent).setup().get().window.decorView

        SignedIn.waitFor("bookmarked post") { ComposeTree.frame(); "New service van" in ComposeTree.texts(root) }
        assertFalse("Spring all-hands: what we decided" in ComposeTree.texts(root))
    }

    @Test
    fun likesListShowsWhoLikedThePost() {
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
        val intent = ContentListActivity.createFeedIntent(RuntimeEnvironment.getApplication(), "1002", "1002",
            ContentListType.LIKE, "New service van", StateManager.profileId)
        val root = Robolectric.buildActivity(ContentListActivity::class.java, intent).setup().get().window.decorView

        SignedIn.waitFor("likers") { ComposeTree.frame(); ComposeTree.texts(root).containsAll(listOf("Alex Rivera", "Mia Chen")) }
        assertFalse("Sam Okafor" in ComposeTree.texts(root))
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
