/*
 * Wraps a main-screen controller signed in through SignedIn.mainScreen. The feed fragment and the
 * current page are looked up again on every access rather than stored, so they follow re-created
 * fragments and tab changes.
 */
package com.weldatra.advodroid.activityfeed

import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment
import com.weldatra.advodroid.explore.ComposeTree
import org.robolectric.android.controller.ActivityController

/** The signed-in home screen as a user sees it: the main screen on its feed tab. */
class HomeFeed private constructor(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    val feeds: FeedsFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<FeedsFragment>().first()

    /** The page of the selected filter tab. */
    val page: FilteredFeedsFragment
        get() = feeds.pagerAdapter.getItem(feeds.viewModel.feedsViewpager.currentItem)

    companion object {
        /** Signs the user in and shows the main screen's feed tab once its filter tabs are built. */
        fun open(email: String, password: String, programId: String = "1"): HomeFeed {
            val home = HomeFeed(SignedIn.mainScreen(null, email, password, programId))
            // open returns only after the feed fragment's pager adapter can be read.
            ComposeTree.waitFor("the feed tab") { home.feeds.pagerAdapter }
            return home
        }
    }
}
