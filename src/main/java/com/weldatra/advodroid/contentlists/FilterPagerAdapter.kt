/*
 * Supplies the pages of a tabbed pager, one per filter title. Each page's fragment gets a Bundle
 * built from its tab position. The title picks the filter type, and the list type, a fixed
 * bookmarks card key, the feed type and the user id are passed alongside. The order of the title
 * list fixes both the tab labels and the current_tab index.
 */
package com.weldatra.advodroid.contentlists

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment
import org.apache.commons.lang3.StringUtils

/**
 * Filter adapter to display filter tabs with feeds
 */
internal class FilterPagerAdapter(
    fm: FragmentManager,
    private val mFilterTitles: List<String>,
    pager: ViewPager?,
    private val mContentListType: ApplicationConstants.ContentListType,
    private val userId: String?
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return mFilterTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFilterTitles[position]
    }

    /**
     * For BOOKMARK lists, a FilteredFeedsFragment is created from the arguments built for this
     * position.
     */
    override fun getItem(position: Int): Fragment {
        return when (mContentListType) {
            ApplicationConstants.ContentListType.BOOKMARK -> FilteredFeedsFragment.newInstance(
                buildArguments(position)
            )
            else -> null
        }!!
    }

    /**
     * The tab title is compared with the localized unread string. A tab labelled with that string
     * gives UNREAD, while any other title, or null, gives ALL.
     */
    private fun toFilterType(tabTitle: String?) = if (StringUtils.equals(
            tabTitle,
            WeldaTraApplication.getInstance().getString(R.string.unread)
        )) {
        ApplicationConstants.ContentListFilterType.UNREAD
    } else {
        ApplicationConstants.ContentListFilterType.ALL
    }

    /**
     * Builds a fresh Bundle on each call, so pages never share argument objects; position both
     * indexes mFilterTitles and is stored as current_tab.
     */
    private fun buildArguments(position: Int): Bundle {
        val args = Bundle()
        args.putSerializable("filter_type", toFilterType(mFilterTitles[position]))
        args.putSerializable("content_list_type", mContentListType)
        args.putString("feed_card", "bookmarks")
        args.putSerializable("feed_type", ApplicationConstants.FeedType.CONTENT_LIST)
        args.putInt("current_tab", position)
        args.putString("user_id", userId)
        return args
    }
}
