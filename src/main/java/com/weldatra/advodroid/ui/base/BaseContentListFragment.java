/*
 * Holds shared state for content list fragments: feed, content, list type, filter, tab, and a
 * user-or-profile id. onCreate fills these from saved state when present and from the fragment
 * arguments otherwise. onSaveInstanceState writes them back under the same keys, so a restored
 * fragment reads back exactly what it saved.
 */
package com.weldatra.advodroid.ui.base;

import android.os.Bundle;

import com.weldatra.advodroid.ApplicationConstants;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public abstract class BaseContentListFragment extends Hilt_BaseContentListFragment  {

    public int currentTab = 0;
    public String feedId;
    public String contentId;
    public ApplicationConstants.ContentListType contentListType;
    public ApplicationConstants.ContentListFilterType filterType;
    public String userOrProfileId;

    public void restoreState(Bundle savedInstanceState) {
        feedId = savedInstanceState.getString("feed_id");
        contentId = savedInstanceState.getString("content_id");
        contentListType = (ApplicationConstants.ContentListType) savedInstanceState.getSerializable("content_list_type");
        filterType = (ApplicationConstants.ContentListFilterType) savedInstanceState.getSerializable("filter_type");
        // getInt returns 0 for a missing key, which matches the field's default first tab.
        currentTab = savedInstanceState.getInt("current_tab");

        userOrProfileId = savedInstanceState.getString("user_id");
        // The bundle may carry either key. user_id wins when both are present, and profile_id is
        // the fallback.
        if (userOrProfileId == null) {
            userOrProfileId = savedInstanceState.getString("profile_id");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restoreState reads from whichever bundle it is given, so with no saved state the
        // fragment needs arguments set.
        restoreState(savedInstanceState == null ? getArguments() : savedInstanceState);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putString("feed_id", feedId);
        outState.putString("content_id", contentId);
        outState.putInt("current_tab", currentTab);
        outState.putSerializable("content_list_type", contentListType);
        outState.putSerializable("filter_type", filterType);
        // the same id is stored under both the user and the profile key
        outState.putString("user_id", userOrProfileId);
        outState.putString("profile_id", userOrProfileId);

        super.onSaveInstanceState(outState);
    }

}
