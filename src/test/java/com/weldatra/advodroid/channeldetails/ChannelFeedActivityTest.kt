/*
 * Drives the channel page against the test Backend rule while signed in. open() builds the
 * activity from ChannelFeedActivity.createIntent. The first test waits for the pager and its four
 * tabs. It then clicks follow and share and checks both the backend's stored data and the started
 * share intent, and finally scrolls the posts list through Compose semantics. The second test
 * opens a channel that has no landing tabs and only waits for its post.
 */
package com.weldatra.advodroid.channeldetails

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.Contrast
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A channel's page shows its feed, about page, shortcuts and members; follow and share work from it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ChannelFeedActivityTest {

    /**
     * The rule gives each test a backend; the tests use its url to build expected links and its
     * store to read what the app changed.
     */
    @get:Rule val backend = Backend()

    /**
     * Signs in before the intent is built, because the intent carries StateManager.profileId as it
     * stands after that call.
     */
    private fun open(channelId: String): ChannelFeedActivity {
        SignedIn.asUser()
        val intent = ChannelFeedActivity.createIntent(RuntimeEnvironment.getApplication(), channelId, StateManager.profileId)
        return Robolectric.buildActivity(ChannelFeedActivity::class.java, intent).setup().get()
    }

    @Test
    fun channelPageShowsItsTabsAndFollowsAndSharesTheChannel() {
        val activity = open("12")
        // waitFor keeps polling while the lambda gives null. Here it returns the binding only once
        // the pager has an adapter, that is, once the tabs exist.
        val binding = SignedIn.waitFor("channel page") { activity.binding?.takeIf { it.viewPager.adapter != null } }
        val pages = binding.viewPager.adapter!!
        // The tab titles must be exactly these four, in this order.
        assertEquals(listOf("Posts", "About", "Shortcuts", "Members"), (0 until pages.count).map { pages.getPageTitle(it).toString() })
        assertEquals("Engineering", activity.title.toString())

        // Follow: the backend counts the user among the channel's followers, the page shows it joined.
        binding.primaryButton.performClick()
        // The store is read under its own monitor, so the follower list isn't read while another
        // write under that lock is half done.
        val store = backend.store()
        SignedIn.waitFor("follow in the backend") {
            // Follow counts only when id "101" is in the channel's follower_ids.
            synchronized(store) { store.find("channels", "12").getAsJsonArray("follower_ids").any { it.asString == "101" } }
        }
        assertTrue(binding.mFeedDataModel!!.joined)
        // Either label is accepted as the joined state.
        val joined = listOf(activity.getString(R.string.joined), activity.getString(R.string.following))
        ComposeTree.waitFor("joined button") { binding.primaryButton.text.toString() in joined }

        // Share: the button reads, and the share sheet opens for the channel's name and link.
        assertTrue(Contrast.of(binding.secondaryButton) >= 3)
        binding.secondaryButton.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(ShareIntentBlankActivity::class.java.name, share.component!!.className)
        assertEquals("Engineering", share.getStringExtra("share_channel_name"))
        // The shared link is built on the backend's url, so the channel path is checked against
        // whatever address the rule serves.
        assertEquals("${backend.url}/pages/channels/12", share.getStringExtra("share_channel_url"))

        // The tabs show what the backend holds for the channel: its newest post, about page, shortcuts, members.
        val root = activity.window.decorView
        // Waits until all six strings appear at once; one per tab, including the counts "2 posts"
        // and "1 shortcut".
        ComposeTree.waitFor("posts, about, shortcuts and members tabs") {
            ComposeTree.texts(root).containsAll(listOf("New service van", "Statistics", "2 posts", "1 shortcut", "Field tools", "Sam Okafor"))
        }
        // Scrolled, the posts list shows the channel's older post.
        val posts = ComposeTree.nodes(root).first { n ->
            n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                generateSequence(listOf(n)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { ComposeTree.shows(it, "New service van") }
        }
        // The list is the scrollable node whose subtree shows the newest post; generateSequence
        // walks that subtree level by level and ends when a level has no children. ScrollBy(0,
        // 2000) scrolls it 2000 pixels down so the older post composes.
        posts.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        // takeIf { it } turns false into null, so waitFor keeps running frames until the older
        // post's text is present.
        ComposeTree.waitFor("the older post") { ComposeTree.texts(root).contains("Safety handbook 2025").takeIf { it } }
    }

    @Test
    fun aChannelWithoutTabsShowsItsPostsOnItsPage() {
        // Social Club has no landing tabs: its page holds its feed alone
        val activity = open("13")
        // The check is only that the channel's post text shows somewhere under the activity's
        // window.
        ComposeTree.waitFor("the channel's post") { "Friday run" in ComposeTree.texts(activity) }
    }
}
