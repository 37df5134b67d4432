/*
 * Supplies the channel landing pager with one fragment per tab, in the order of landingTabs, and
 * picks the fragment class from each tab's type string. Every fragment gets the same arguments
 * bundle holding the profile and channel ids.
 */
package com.weldatra.advodroid.channeldetails

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldatra.advodroid.api.model.channels.LandingPageTab
import com.weldatra.advodroid.channeldetails.fragments.ChannelAboutFragment
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment
import com.weldatra.advodroid.channeldetails.fragments.ChannelShortcutsFragment
import com.weldatra.advodroid.channeldetails.fragments.TopicMembersFragment

class TopicLandingPagerAdapter(
    fm: FragmentManager,
    private val landingTabs: List<LandingPageTab>,
    pager: ViewPager,
    private val channelId: String?,
    private val profileId: String?
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return landingTabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return landingTabs[position].tabTitle
    }

    /**
     * Builds a new fragment each time the pager asks for one. A tab type not in TAB_TYPES, such as
     * "events", throws IllegalArgumentException.
     */
    override fun getItem(position: Int): Fragment {
        val tab = landingTabs[position]
        when (tab.tabType) {
            TAB_TYPES[0] -> return ChannelAboutFragment.newInstance(Bundle().apply {
                // Either id may be null, and is then stored as a null string in the bundle.
                putString("profile_id", profileId)
                putString("channel_id", channelId)
            })
            TAB_TYPES[1] -> return ChannelFeedFragment.newInstance(Bundle().apply {
                putString("profile_id", profileId)
                putString("channel_id", channelId)
            })
            TAB_TYPES[2] -> return TopicMembersFragment.newInstance(Bundle().apply {
                putString("profile_id", profileId)
                putString("channel_id", channelId)
            })
            TAB_TYPES[3] -> return ChannelShortcutsFragment.newInstance(Bundle().apply {
                putString("profile_id", profileId)
                putString("channel_id", channelId)
            })
            else -> throw IllegalArgumentException("Invalid tab type")
        }
    }

    companion object {
        /**
         * getItem matches tab types by index in this array, so reordering it changes which
         * fragment each type opens.
         */
        val TAB_TYPES = arrayOf("about", "posts", "members", "shortcuts")
    }
}
