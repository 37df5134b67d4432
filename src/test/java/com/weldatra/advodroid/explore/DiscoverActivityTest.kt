/*
 * Drives DiscoverActivity under Robolectric and checks each result in three places: the Compose
 * tree (read through ComposeTree), the activity's DiscoverViewModel state, and the Backend rule's
 * store. The follow test goes in a set order. It waits for the store to record the follower, then
 * for the view model to mark the card, and only then draws a frame and reads the tree, because
 * each step lags the one before it. The refresh test stops BackendServer once the first load has
 * shown the cards, so the refresh itself is the only call that fails.
 */
package com.weldatra.advodroid.explore

import androidx.compose.ui.layout.LayoutInfo
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** The explore screen shows the program's channels; following one there follows it in the backend. */
@RunWith(RobolectricTestRunner::class)
class DiscoverActivityTest {

    /**
     * The rule supplies the backend these tests talk to; backend.store() is where the follow is
     * checked on the server side.
     */
    @get:Rule val backend = Backend()

    @Test
    fun followingAChannelFollowsItInTheBackendAndShowsItFollowed() {
        SignedIn.asUser()
        val discover = Robolectric.buildActivity(DiscoverActivity::class.java).setup().get()
        // Looked up with the activity as owner, so this is the activity-scoped model whose uiState
        // the screen shows.
        val viewModel = ViewModelProvider(discover)[DiscoverViewModel::class.java]
        val root = discover.window.decorView

        ComposeTree.waitFor("channel cards") { ComposeTree.texts(root).containsAll(listOf("Engineering", "Social Club")) }
        // The card's background image and gradient (its first two layout children, listed only internally) fill it.
        val cardLayout = ComposeTree.nodes(root).first { ComposeTree.shows(it, "Engineering") }.layoutInfo.parentInfo!!
        @Suppress("UNCHECKED_CAST")
        val layers = (cardLayout.javaClass.getMethod("getChildren\$ui_release").invoke(cardLayout) as List<LayoutInfo>).take(2)
        // The width > 0 check stops a card and layers that are all zero-sized from passing the
        // size comparison.
        assertTrue(cardLayout.width > 0 && layers.all { it.width == cardLayout.width && it.height == cardLayout.height })
        // Before the tap, no follow marker sits near the second card, so the later assertNotNull
        // shows a change.
        assertNull(ComposeTree.findNear(root, "follow_status_true", "Social Club"))

        ComposeTree.click(root, "follow_button", near = "Social Club")

        val store = backend.store()
        SignedIn.waitFor("follow in the backend") {
            // The check is read under the store's monitor so it does not interleave with writes
            // the server makes while handling the follow.
            synchronized(store) { store.find("channels", "13").getAsJsonArray("follower_ids").any { it.asString == "101" } }
        }
        val card = SignedIn.waitFor("followed card") {
            // waitFor hands back the lambda's non-null result, so card is the followed channel 13
            // once the model has it.
            viewModel.uiState.value.channels.firstOrNull { it.channelId == "13" && it.isFollowing }
        }
        // The count of 1 shows that the follow added exactly one follower to channel 13.
        assertEquals(1, card.followerCount)
        // A frame is laid out so the tree reflects the new state before it is searched.
        ComposeTree.frame()
        assertNotNull(ComposeTree.findNear(root, "follow_status_true", "Social Club"))
        // Channel 12 stays unfollowed: the tap changed only the card it was made on.
        assertTrue(viewModel.uiState.value.channels.single { it.channelId == "12" }.isFollowing.not())
    }

    @Test
    fun aFailedRefreshKeepsTheChannelsShown() {
        SignedIn.asUser()
        val discover = Robolectric.buildActivity(DiscoverActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(discover)[DiscoverViewModel::class.java]
        ComposeTree.waitFor("channel cards") { ComposeTree.texts(discover.window.decorView).contains("Engineering") }

        // the backend goes away, and the user pulls to refresh
        BackendServer.stop()
        viewModel.refreshChannels()
        // Polls until the model's refresh error flag turns true, the sign that the failed call has
        // been handled.
        SignedIn.waitFor("refresh error") { viewModel.refreshErrorState.value }

        val state = viewModel.uiState.value
        assertTrue(state.channels.any { it.channelId == "12" })
        assertEquals(ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT, state.multistateViewState)
        assertFalse(state.isRefreshing)
    }
}
