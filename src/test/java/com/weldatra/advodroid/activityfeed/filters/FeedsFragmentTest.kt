/*
 * Checks the home feed's filter tabs against the backend's seeded data. It covers the tab titles,
 * the tabs' place below the toolbar and the navigation at the window's bottom, and the ids of the
 * first tab's items. It also checks the unviewed badges and the server-side counter reset after
 * leaving the first tab and returning to it.
 */
package com.weldatra.advodroid.activityfeed.filters

import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.explore.ComposeTree.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedsFragmentTest {
    @get:Rule val backend = Backend()

    /**
     * Ids of the paging list's loaded snapshot; a placeholder maps to null, so an unloaded slot
     * shows up in the comparison.
     */
    private fun HomeFeed.ids() = page.mLazyPagingItems.itemSnapshotList.map { it?.feedItem?.id }

    @Test
    fun theHomeFeedShowsTheBackendsPostsWithFilterTabsAndBadges() {
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        val tabs = home.feeds.viewModel.tabLayout
        assertEquals(listOf("For you", "Featured", "Following"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // the tabs show below the app bar, and the bottom navigation lies along the window's bottom edge
        waitFor("the tabs laid out") { SignedIn.inWindow(tabs) }
        // The tabs' top edge must be at or below the toolbar's bottom edge, so the two do not
        // overlap.
        assertTrue(SignedIn.bounds(tabs).top >= SignedIn.bounds(home.feeds.viewModel.toolbar.root).bottom)
        val nav = home.activity.findViewById<android.view.View>(R.id.bottom_navigation)
        assertTrue(SignedIn.inWindow(nav) && SignedIn.bounds(nav).bottom == home.activity.window.decorView.height)

        // The first tab holds the program's unanswered question, then its published posts, newest first
        // (not the pending draft); these are the cards its list is given to draw
        waitFor("the cards") { home.ids() == listOf("501", "1001", "1002", "1003", "1004", "1005") }

        // Sam has unviewed posts under "For you" and none under "Featured" (its one post he has seen)
        assertNotNull(tabs.getTabAt(0)!!.badge)
        assertNull(tabs.getTabAt(1)!!.badge)

        // Opening "For you" again after another tab resets its unviewed counter on the server
        tabs.getTabAt(1)!!.select()
        // Tab 1 is selected first so that selecting tab 0 is a real change; TabLayout reports
        // selecting the current tab only as a reselect.
        tabs.getTabAt(0)!!.select()
        val membership = backend.store().find("memberships", "m102-1")!!
        // The server marks the reset by adding an all key to the membership's counters_reset_at
        // object.
        waitFor("the counter reset") { membership.getAsJsonObject("counters_reset_at").has("all") }
        // A missing badge and a hidden one both pass, because isVisible != true holds for null as
        // well as false.
        waitFor("the badge to go") { tabs.getTabAt(0)!!.badge?.isVisible != true }

    }
}
