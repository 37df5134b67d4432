package com.weldatra.advodroid.contentlists

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.ApplicationConstants.ContentListType
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment
import com.weldatra.advodroid.explore.ComposeTree
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture

/** The "view all" lists (bookmarks, recent activity, an initiative's posts, likes) show what the backend holds. */
@RunWith(RobolectricTestRunner::class)
class ContentListActivityTest {

    /**
     * The backend that the lists load from; each test signs in first.
     */
    @get:Rule val backend = Backend()

    @Test
    fun bookmarksListShowsThePostsTheUserBookmarked() {
        SignedIn.asUser()
        // The profile's "see all" on its bookmarks short list opens the list this way.
        val intent = ContentListActivity.createShortsIntent(RuntimeEnvironment.getApplication(), null, null,
            ContentListType.BOOKMARK, "", StateManager.profileId, null)
        // The decor view is kept as the root for all later text searches.
        val root = Robolectric.buildActivity(ContentListActivity::class.java, intent).setup().get().window.decorView

        ComposeTree.waitFor("bookmarked post") { "New service van" in ComposeTree.texts(root) }
        // the tab's list fills the screen below the tabs
        assertTrue(SignedIn.inWindow(root.findViewById(R.id.view_pager)))
        // Alex's own post isn't bookmarked, so its absence shows the list holds bookmarks only. It
        // is checked once, right after the bookmarked post appears.
        assertFalse("Spring all-hands: what we decided" in ComposeTree.texts(root))
    }

    @Test
    fun recentActivityAndAnInitiativeListShowTheirPosts() {
        SignedIn.asUser()
        // openLink returns a handle whose get() gives the started ContentListActivity.
        val recent = SignedIn.openLink("sc://activities", ContentListActivity::class.java).get()
        ComposeTree.waitFor("alex's own post") { "Spring all-hands: what we decided" in ComposeTree.texts(recent) }
        val initiative = SignedIn.openLink("sc://initiatives/1", ContentListActivity::class.java).get()
        ComposeTree.waitFor("the initiative's post") { "Spring all-hands: what we decided" in ComposeTree.texts(initiative) }
        // single() requires exactly one BaseFeedsFragment; the view model is looked up with that
        // fragment as owner, so it is the same instance the list uses.
        val feeds = ViewModelProvider(initiative.supportFragmentManager.fragments.filterIsInstance<BaseFeedsFragment>().single())[BaseFeedsViewModel::class.java]

        // the list's own request for the initiative's posts, as its paging sends it; the backend
        // answers with the initiative's posts only (program 1 has five)
        val posts = CompletableFuture.supplyAsync { runBlocking { feeds.mFeedRepository.fetchContentList(ContentListType.INITIATIVES, "1", null) } }
        // supplyAsync runs the suspending fetch through runBlocking on another thread, so the test
        // thread stays free to poll. getNow(null) gives null until the fetch completes, which
        // keeps waitFor looping. The ids must be "1001" and "1002", in that order.
        assertEquals(listOf("1001", "1002"), SignedIn.waitFor("the initiative's posts") { posts.getNow(null) }.map { it.id })
    }

    @Test
    fun aLinkNamingTheListTypeInWordsClosesTheListInsteadOfCrashing() {
        SignedIn.asUser()
        // The list type is given as the word "bookmarks" rather than as a ContentListType, with
        // the deep-link flag set.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentListActivity::class.java)
            .putExtra("is_deep_link_flag", true).putExtra("content_list_type", "bookmarks")
        // Passes only if the activity finishes during setup() rather than throwing.
        assertTrue(Robolectric.buildActivity(ContentListActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun likesListShowsWhoLikedThePost() {
        SignedIn.asUser()
        // A post's like count opens the likers list this way.
        val intent = ContentListActivity.createFeedIntent(RuntimeEnvironment.getApplication(), "1002", "1002",
            ContentListType.LIKE, "New service van", StateManager.profileId)
        val activity = Robolectric.buildActivity(ContentListActivity::class.java, intent).setup().get()
        // The likers are read from the one LikesListFragment's view model state rather than from
        // the screen.
        val list = ViewModelProvider(activity.supportFragmentManager.fragments.filterIsInstance<LikesListFragment>().single())[LikesListViewModel::class.java]

        // takeIf { isNotEmpty() } maps the initial empty list to null, so the wait lasts until the
        // likes have loaded.
        val likers = SignedIn.waitFor("likers") { list.uiState.value.likes.takeIf { it.isNotEmpty() } }
        // Likers must come back as user ids "101" then "103".
        assertEquals(listOf("101", "103"), likers.map { it.userId })
        ComposeTree.waitFor("first liker shown") { "Alex Rivera" in ComposeTree.texts(activity) }
        // The placeholder layout must lie inside the window, so the list is actually on screen.
        assertTrue(SignedIn.inWindow(activity.findViewById(R.id.placeholder_layout)))
    }
}
