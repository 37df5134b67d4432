/*
 * Hosts the activity feed as a tab strip over a view pager, with one tab per feed filter read from
 * StateManager. loadFilters rebuilds the pager through applyFilters, setupTabs, setupPager and
 * styleTabs only when there is no adapter yet, the filters changed or forceRefresh is set;
 * otherwise it copies new unviewed counts onto the filters already shown. Each tab badge follows
 * its filter through a property callback, and selecting a tab resets that filter's counter with a
 * background job. EventBus events, pull-to-refresh and reconnects trigger refreshes, and a tab
 * request that arrives before any tabs exist waits in pendingFilter until setupTabs runs.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class FeedsFragment extends Hilt_FeedsFragment<FeedsFragmentViewModel> implements BottomNavigationTab, PullToRefreshStateHandler {
    /**
     * Read from the arguments in onCreate, falling back to StateManager's profile id when missing.
     */
    public String profileId;
    public String channelId;
    /**
     * Filter requested by selectFilter while no tabs existed; setupTabs selects it and then clears
     * it.
     */
    public FeedFilter pendingFilter;
    public FeedsFilterPagerAdapter pagerAdapter;
    public FeedsFragmentViewModel viewModel;
    /**
     * Page that setupPager opens; the swipe listener saves the current page here before
     * refreshing, and updateUnviewedCounts leaves this index untouched.
     */
    public int selectedTabIndex = 0;
    /**
     * Set by ProgramMembershipDataChanged or a forced UpdateFeedEvent so the next loadFilters
     * rebuilds the pager even when the filters match; loadFilters resets it.
     */
    public boolean forceRefresh = false;
    /**
     * Cleared by onSelectionChanged when index 2 is chosen, so onResume skips the home load event
     * until another index is chosen.
     */
    public boolean shouldTrackHomeLoad = true;
    /**
     * Holds the refresh subscription; refreshFeeds clears it before each fetch and onDestroy
     * clears it on teardown.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set through setRefreshing; false makes canChildScrollUp report true, so the swipe layout
     * does not start a refresh.
     */
    public ObservableBoolean refreshEnabled = new ObservableBoolean(true);

    @Inject
    FeedRepository feedRepository;
    @Inject
    FeedsCacheManager feedsCacheManager;

    @Inject
    ApiJobManagerHandler jobManagerHandler;

    @Inject
    ProgramDataHelper programDataHelper;

    /**
     * Clears the repository's feed cache with a null argument and subscribes with no observers;
     * onDestroy is the only caller.
     */
    private void loadFeeds() {
        feedRepository.clearFeedCache(null).subscribe();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both ids stay null, and the profile id then comes from StateManager
        // below.
        if (getArguments() != null) {
            channelId = getArguments().getString("channel_id");
            profileId = getArguments().getString("profile_id");
        }
        if (profileId == null) {
            profileId = StateManager.getProfileId();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.feeds_fragment;
    }

    @Override
    public BaseFragmentToolbarBinding getToolbarBinding() {
        return viewModel.toolbar;
    }

    @Override
    public View getToolbarView() {
        return viewModel.container;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding kept as viewModel is the handle every other method uses to reach the tab
        // layout, pager, swipe container and state view.
        viewModel = DataBindingUtil.inflate(inflater, R.layout.feeds_fragment, container, false);
        return viewModel.getRoot();
    }

    /**
     * Returns true when the new filters have the same types and labels, in the same order,
     * as the filters currently shown by the pager.
     */
    public final boolean filtersMatch(List<FeedFilter> newFilters) {
        // Needs pagerAdapter to be set; loadFilters checks it for null before calling.
        List<FeedFilter> currentFilters = pagerAdapter.getFilters();
        // For example, [A, B] against [A, B, C] fails here on size, and [A, B] against [A, C]
        // fails in the loop at index 1.
        if (currentFilters.size() != newFilters.size()) {
            return false;
        }

        for (int i = 0; i < currentFilters.size(); i++) {
            FeedFilter currentFilter = currentFilters.get(i);
            FeedFilter newFilter = newFilters.get(i);
            if (!StringUtils.equals(currentFilter.getType(), newFilter.getType()) ||
                    !StringUtils.equals(currentFilter.label, newFilter.label)) {
                return false;
            }
        }
        return true;
    }

    // Falls back to the first tab when no tab matches the type
    public final int findTabIndexByType(String type) {
        // Reads each tab's filter from its tag, which styleTabs sets; untagged tabs are skipped,
        // and a blank type or missing binding goes straight to 0.
        if (StringUtils.isNotBlank(type) && viewModel != null) {
            int tabCount = viewModel.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                FeedFilter filter = (FeedFilter) viewModel.tabLayout.getTabAt(i).getTag();
                if (filter != null && StringUtils.equalsIgnoreCase(filter.getType(), type)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final void styleTabs() {
        TabLayout tabs = viewModel.tabLayout;
        // The first child of the TabLayout is taken as the strip holding one view per tab, so
        // long-click listeners can be set by tab index.
        ViewGroup tabStrip = (LinearLayout) tabs.getChildAt(0);
        List<FeedFilter> filters = pagerAdapter.getFilters();

        // the selected tab uses the primary color
        int primaryColor = AssetManager.getPrimaryColor(getContext());
        // Colors pair with tabStates by index: 0 for the selected state, 1 for the empty state
        // set, which matches any state and so must come last.
        final int[] tabTextColor = new int[]{
                primaryColor,
                ContextCompat.getColor(getContext(), R.color.feed_filters_tabs_secondary)
        };
        final int[][] tabStates = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{} // default
        };
        ColorStateList tabTextColors = new ColorStateList(tabStates, tabTextColor);
        tabs.setTabTextColors(tabTextColors);
        tabs.setSelectedTabIndicatorColor(primaryColor);
        viewModel.tabLayout.setVisibility(View.VISIBLE);
        viewModel.shadow.setVisibility(View.VISIBLE);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Tab i maps to filter i because setupWithViewPager built the tabs from the adapter, which
        // holds the filters in this order.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setTag(filters.get(i));
                tabStrip.getChildAt(i).setOnLongClickListener(v -> true);  // Disable long click
                bindTabBadge(filters.get(i), tab);
            }
        }
    }

    public final void setupTabs(List<FeedFilter> filters) {
        // An empty list leaves the current pager and tabs as they are.
        if (filters.isEmpty()) {
            return;
        }
        setupPager(filters);
        viewModel.feedsViewpager.setOnTouchListener(this::onPagerTouch);

        // If styling throws, the strip is still made scrollable and shown or hidden by filter
        // count: one filter hides tabs and shadow, two or more show them.
        try {
            styleTabs();
        } catch (Exception e) {
            viewModel.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Hide the tab layout when there is only one filter
            if (filters.size() < 2) {
                viewModel.tabLayout.setVisibility(View.GONE);
                viewModel.shadow.setVisibility(View.GONE);
            } else {
                viewModel.tabLayout.setVisibility(View.VISIBLE);
                viewModel.shadow.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the pager has tabs, so a selection queued by selectFilter can now find its
        // tab.
        if (pendingFilter != null) {
            selectTabFor(pendingFilter);
            pendingFilter = null;
        }
    }


    public final void bindTabBadge(final FeedFilter filter, final TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }

        // Adds a callback without removing earlier ones; setupPager calls releaseFilters on the
        // old adapter to clear them when the pager is rebuilt.
        filter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 153 is the binding id of the unviewed count property
                if (propertyId == 153 && filter != null && tab != null) {
                    // A positive count shows a badge tinted with the primary color; zero or below
                    // removes the badge.
                    if (filter.unviewedCount > 0) {
                        BadgeDrawable badge = tab.getOrCreateBadge();
                        badge.setBackgroundColor(AssetManager.getPrimaryColor(getContext()));
                        badge.setVisible(true);
                    } else {
                        tab.removeBadge();
                    }
                }
            }
        });
        // Fires the callback once at once so the badge matches the current count before any change
        // arrives.
        filter.notifyPropertyChanged(153);
    }

    public final void setupPager(List<FeedFilter> filters) {
        // Clears callbacks from the old filters so they no longer drive badges on tabs that are
        // being replaced.
        if (pagerAdapter != null && !pagerAdapter.getFilters().isEmpty()) {
            pagerAdapter.releaseFilters();
        }
        // A new adapter is built every time, which also creates fresh child fragments for every
        // filter.
        pagerAdapter = new FeedsFilterPagerAdapter(getChildFragmentManager(), filters, profileId, this.channelId);
        viewModel.feedsViewpager.setAdapter(pagerAdapter);
        // A limit equal to the filter count keeps every page alive while off screen.
        viewModel.feedsViewpager.setOffscreenPageLimit(filters.size());

        // Clearing first keeps the selection listener below from being added once per rebuild.
        viewModel.tabLayout.clearOnTabSelectedListeners();
        viewModel.tabLayout.setupWithViewPager(viewModel.feedsViewpager);
        viewModel.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FeedFilter feedFilter = pagerAdapter.getFilters().get(tab.getPosition());
                // resetUnviewedCounter checks the count again, so this test only avoids the call.
                if (feedFilter.unviewedCount > 0) {
                    resetUnviewedCounter(feedFilter);
                }
                FilteredFeedsFragment currentFragment = pagerAdapter.getItem(tab.getPosition());
                currentFragment.updatePullToRefresh();
                BehaviorAnalytics.newBuilder().addProperty("location", feedFilter.getType()).track("ADV:FeedFilter:tap");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                FilteredFeedsFragment currentFragment = pagerAdapter.getItem(tab.getPosition());
                currentFragment.clearActionBarText();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Reopens the saved page, or the first one when the saved index is past the new count:
        // with 3 filters and selectedTabIndex 4, the pager opens at 0.
        viewModel.feedsViewpager.setCurrentItem(selectedTabIndex < pagerAdapter.getCount() ? selectedTabIndex : 0);
        // Replaces the loading state set in onViewCreated.
        viewModel.multiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    // Pull-to-refresh is disabled while the pager is being dragged
    public final boolean onPagerTouch(View v, MotionEvent event) {
        // Returns false in every case so the pager still handles the touch; only the swipe
        // container is toggled, and up or cancel turns it back on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                viewModel.swipeContainer.setEnabled(true);
                return false;
            case MotionEvent.ACTION_MOVE:
                viewModel.swipeContainer.setEnabled(false);
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops any in-flight refresh before the feed cache is cleared.
        disposables.clear();
        loadFeeds();
        super.onDestroy();
    }

    // The child counts as scrolled up while the offset is negative or refreshing is disabled
    public final boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View child) {
        return appBarOffset < 0 || !refreshEnabled.get();
    }

    public final void stopRefreshing() {
        viewModel.swipeContainer.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramMembershipDataChanged event) {
        // The event's changed flag decides whether loadFilters rebuilds the pager even when the
        // filters match.
        forceRefresh = event.getChanged();
        loadFilters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while index 2 was the last selection passed to onSelectionChanged.
        if (shouldTrackHomeLoad) {
            BehaviorAnalytics.trackMembershipEvent("ADV:HomeTab:load");
        }
        // The whole feed cache is evicted each time the fragment resumes.
        Cache.getInstance().getFeedCache().evictAll();
    }

    @Override
    public void onSelectionChanged(int newIndex) {
        // Index 0 tracks the home load, 1 scrolls the shown page to the top, and 2 clears its
        // action bar text and stops onResume from tracking.
        shouldTrackHomeLoad = newIndex != 2;
        if (newIndex == 0) {
            BehaviorAnalytics.trackMembershipEvent("ADV:HomeTab:load");
        }

        if (newIndex == 1 || newIndex == 2) {
            if (pagerAdapter != null) {
                // The page last passed to setPrimaryItem.
                int currentPosition = pagerAdapter.getCurrentPosition();
                BaseFeedsFragment fragment = pagerAdapter.getItem(currentPosition);
                if (fragment != null) {
                    if (newIndex == 1) {
                        fragment.scrollToPosition(0);
                    } else if (newIndex == 2) {
                        fragment.clearActionBarText();
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays in loading until setupPager switches to content; with no filters it stays there.
        viewModel.multiState.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
        viewModel.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        viewModel.swipeContainer.setOnRefreshListener(() -> {
            // Saves the current page so a later pager rebuild reopens it.
            selectedTabIndex = viewModel.feedsViewpager.getCurrentItem();

            refreshFeeds();
            feedsCacheManager.getFeedsCache().clear();
        });
        viewModel.swipeContainer.setOnChildScrollUpCallback(this::canChildScrollUp);
        // Filters load before registering, so a sticky FeedFiltersSelectEvent delivered on
        // register can find tabs when filters exist.
        loadFilters();
        EventBus.getDefault().register(this);
    }

    public final void loadFilters() {
        List<FeedFilter> filters = StateManager.getFeedFilters();
        // The null check comes first so filtersMatch is never called without an adapter.
        if (pagerAdapter == null || !filtersMatch(filters) || forceRefresh) {
            if (forceRefresh) {
                forceRefresh = false;
            }
            viewModel.swipeContainer.setRefreshing(false);
            // Empty filters keep whatever pager already exists.
            if (filters.isEmpty()) {
                return;
            }
            applyFilters(filters);
        } else {
            // Same filters: copy counts across and, during a pull refresh, pass each resumed page
            // whether it is selected.
            updateUnviewedCounts(filters);
            if (viewModel.swipeContainer.isRefreshing()) {
                refreshSelectedFragment();
            }
        }
    }

    public final void refreshFeeds() {
        // In offline mode nothing is reloaded, and the refresh spinner is stopped right away.
        if (programDataHelper.isOfflineMode()) {
            stopRefreshing();
            return;
        }
        // Disposing the previous fetch first leaves only the latest one subscribed.
        disposables.clear();
        // Only completion matters: the element is ignored, and doFinally stops the spinner on
        // success, error or disposal.
        disposables.add(
                programDataHelper
                        .fetchConsolidatedProgramData(StateManager.getAppStateIdentifier(), StateManager.getAppStateSecondaryIdentifier(), false)
                        .ignoreElement()
                        .doFinally(this::stopRefreshing)
                        .subscribe()
        );

    }

    public final void refreshSelectedFragment() {
        pagerAdapter.updateSelectedState();
    }

    public final void updateUnviewedCounts(List<FeedFilter> newFilters) {
        List<FeedFilter> currentFilters = pagerAdapter.getFilters();
        // Relies on newFilters being the same length, which filtersMatch confirmed before
        // loadFilters calls this. For current counts [0, 2, 1], new counts [3, 2, 5] and
        // selectedTabIndex 0, only index 2 changes to 5 and notifies its badge.
        for (int i = 0; i < currentFilters.size(); i++) {
            FeedFilter currentFilter = currentFilters.get(i);
            FeedFilter newFilter = newFilters.get(i);
            if (selectedTabIndex != i && currentFilter.unviewedCount != newFilter.unviewedCount) {
                currentFilter.unviewedCount = newFilter.unviewedCount;
                currentFilter.notifyPropertyChanged(153);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        // Ignored while the fragment is not added to an activity.
        if (!isAdded()) {
            return;
        }

        // Rebuilds the tabs without the filtersMatch check loadFilters applies.
        applyFilters(StateManager.getFeedFilters());
        setupToolbar();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FeedFiltersSelectEvent event) {
        // Removing the sticky event makes it act once; a later registration does not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);

        List<FeedFilter> filters = StateManager.getFeedFilters();
        if (!StringUtils.isNotBlank(event.getFilterType()) || filters.size() == 0) {
            return;
        }

        // Falls back to the first filter when no type matches; matching ignores case.
        FeedFilter targetFilter = filters.get(0);
        for (FeedFilter filter : filters) {
            if (StringUtils.equalsIgnoreCase(filter.getType(), event.getFilterType())) {
                targetFilter = filter;
                break;
            }
        }
        // Selects directly, then again through selectFilter, which queues the filter in
        // pendingFilter when no tabs exist yet.
        selectTabFor(targetFilter);
        selectFilter(targetFilter);
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // A reconnect reloads only when the state view is showing neither content nor loading.
        if (event.isReconnected() && (viewModel.multiState.getViewState() != SCMultiStateView.VIEW_STATE_CONTENT && viewModel.multiState.getViewState() != SCMultiStateView.VIEW_STATE_LOADING)) {
            refreshFeeds();
        }
    }

    public final void selectFilter(FeedFilter filter) {
        // Queues the filter while there is no binding or no tabs; setupTabs applies it later.
        if (viewModel == null || viewModel.tabLayout.getTabCount() <= 0) {
            pendingFilter = filter;
        } else {
            selectTabFor(filter);
        }
    }

    public final void selectTabFor(FeedFilter filter) {
        // Looks up by type, so an unknown type selects the first tab.
        TabLayout.Tab selectedTab = viewModel.tabLayout.getTabAt(findTabIndexByType(filter.getType()));
        if (selectedTab != null) {
            selectedTab.select();
        }
    }

    public final void resetUnviewedCounter(FeedFilter filter) {
        // Queues a background job with the session id, the filter's reset endpoint and its type,
        // then resets the local counter.
        if (filter.unviewedCount > 0) {
            jobManagerHandler.getJobManager().addJobInBackground(new ResetUnviewedCounterJob(StateManager.getSessionId(),
                    filter.resetCountEndpoint, filter.getType()));
            filter.resetCounter();
        }
    }

    @Override
    public void setRefreshing(boolean enable) {
        refreshEnabled.set(enable);
    }


    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        // Only forced updates act: forceRefresh makes the next loadFilters rebuild, and
        // refreshFeeds refetches program data.
        if (event.getForce()) {
            forceRefresh = true;
            refreshFeeds();
        }
    }

    public final void applyFilters(List<FeedFilter> filters) {
        setupTabs(filters);
    }
}
