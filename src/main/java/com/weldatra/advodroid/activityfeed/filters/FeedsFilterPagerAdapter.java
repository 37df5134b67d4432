/*
 * Builds one FilteredFeedsFragment per FeedFilter up front, in the filters' order, and serves them
 * to a view pager by position, with each page titled by its filter's label. The pager reports the
 * page it shows through setPrimaryItem, and the adapter keeps that index in currentPosition so
 * updateSelectedState can tell the selected page from the others. releaseFilters removes the
 * property callbacks added to these filters before the adapter is replaced.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.ArrayList;
import java.util.List;

public class FeedsFilterPagerAdapter extends FragmentStatePagerAdapter {
    public List<FeedFilter> filters;
    public List<FilteredFeedsFragment> fragments;
    /**
     * Stays -1 until the pager first calls setPrimaryItem.
     */
    public int currentPosition = -1;

    public FeedsFilterPagerAdapter(FragmentManager fm, List<FeedFilter> filters, String profileId, String channelId) {
        super(fm);
        this.filters = filters;
        this.fragments = new ArrayList<>();
        for (FeedFilter filter : filters) {
            FilteredFeedsFragment fragment = FilteredFeedsFragment.newFeedFilterFragment(filter, profileId, channelId);
            fragments.add(fragment);
        }
    }

    public void releaseFilters() {
        for (FeedFilter filter : filters) {
            filter.clearOnPropertyChangedCallbacks();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public FilteredFeedsFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return filters.get(position).getLabel();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<FeedFilter> getFilters() {
        return filters;
    }

    /**
     * Only resumed fragments are told; with filters A, B, C and B shown, B gets true while A and C
     * get false.
     */
    public void updateSelectedState() {
        for (int i = 0; i < fragments.size(); i++) {
            FilteredFeedsFragment fragment = fragments.get(i);
            if (fragment.isResumed()) {
                fragment.onRefreshComplete(i == currentPosition);
            }
        }
    }
}
