/*
 * Pager adapter whose pages are kept in a plain list that callers fill with addFragment and empty
 * with clearFragments. getItemPosition and instantiateItem tie the pager's live fragments back to
 * that list, and notifyFragmentSelected forwards visibility changes to the page at a position.
 */
package com.weldatra.advodroid.assistantredisign.landing

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface

class AssistantLandingViewPagerAdapter(
    private val fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun clearFragments() {
        fragments.clear()
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = ""

    override fun getItemPosition(`object`: Any): Int {
        val index = fragments.indexOf(`object`)
        // Fragments no longer in the list report POSITION_NONE, so the pager removes them after a
        // data change.
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    // Keep the list in sync with the fragment instance the pager actually uses
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // The base class may restore a fragment from saved state instead of calling getItem;
        // position must be below getCount or this throws.
        fragments[position] = fragment as Fragment
        return fragment
    }

    fun notifyFragmentSelected(position: Int, isVisible: Boolean) {
        if (getItem(position) is OnFragmentSelectionInterface) {
            val fragment: OnFragmentSelectionInterface = getItem(position) as OnFragmentSelectionInterface
            fragment.onFragmentSelected(isVisible)
        } else {
            throw ClassCastException("Hosting activity must implement OnFragmentSelectionInterface")
        }
    }
}
