/*
 * Runs the assistant tab: a header, a pager of up to three pages (inbox always; explore and
 * notifications only when the matching card has an endpoint), and a run-command bar that opens
 * search. onViewCreated gets the view model, attaches the card and error observers, then calls
 * updateGuestMode, which either shows the guest view or starts a bootstrap fetch. Emitted cards
 * flow through showItems into setupPager, setupTabs and updateServicesVisibility. Child pages
 * report back through the AssistantLandingUpdate callbacks, which drive tab badges, app bar
 * expansion and load analytics using the shared isTabSelected and pageState fields. EventBus is
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package com.weldatra.advodroid.assistantredisign.landing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux.AssistantModelType
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel
import com.weldatra.advodroid.bottomnav.BottomNavigationTab
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.AssistantLandingFragmentBinding
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.advodroid.util.ui.UtilColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class AssistantLandingFragment : Hilt_AssistantLandingFragment(), BottomNavigationTab, AssistantLandingUpdate {
    /**
     * Set in onCreateView; every access is a safe call, so work done while it is null is skipped
     * rather than failing.
     */
    private var binding: AssistantLandingFragmentBinding? = null
    private var viewModel: AssistantLandingViewModel? = null
    private var pagerAdapter: AssistantLandingViewPagerAdapter? = null
    /**
     * True only when the bottom navigation last reported selection state 0; it gates load
     * analytics in both callbacks below.
     */
    private var isTabSelected = false
    @Inject lateinit var mCacheManager: CacheManager

    /**
     * Holds the last view state reported by any child page, not necessarily the visible one;
     * onSelectionChanged reads it to decide whether to log a load.
     */
    private var pageState = SCMultiStateView.VIEW_STATE_UNKNOWN
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_landing_fragment, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Balances the register call in onViewCreated so a destroyed view no longer receives bus
        // events.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Shows the title and the assistant avatar in the header.
     */
    override fun setTitle(title: String) {
        binding?.apply {
            setTitle(title)
            setIconUrl(StateManager.assistantAvatarImageUrl)
        }
    }

    override val fragment: Fragment
        get() = this

    override fun onPageBadgeCountChanged(
        badgeCount: Int,
        assistantFragment: Fragment
    ) {
        pagerAdapter?.let {
            // Maps the reporting child fragment to its pager position; a count of 3 shows the
            // badge on that tab, while 0 removes it.
            val tabIndex = it.getItemPosition(assistantFragment)
            setTabBadgeVisible(tabIndex, badgeCount > 0)
        }
    }

    override fun onSelectionChanged(selectionState: Int) {
        // Any selection state other than 0 clears the flag, so later page reports stop logging
        // loads.
        isTabSelected = selectionState == 0
        if (isTabSelected && activity != null) {
            binding?.let {
                // Visibility is re-read from the session on every reselection, since the session
                // may have changed while another tab was shown.
                it.setVisible(!AccountUtils.hasNoSession)
                // A load is logged on reselection only when the last page state reported through
                // onPageViewStateChanged was content.
                if (pageState == SCMultiStateView.VIEW_STATE_CONTENT) {
                    // Logs the page under the pager's current item, which may differ from the page
                    // that set pageState.
                    pagerAdapter?.let { adapter ->
                        logFragmentLoad(
                                adapter.getItem(it.assistantLandingViewpager.currentItem)
                        )
                    }
                }
            }
        }
    }

    override fun onPageViewStateChanged(
        viewState: Int,
        fragment: Fragment
    ) {
        binding?.let {
            pagerAdapter?.let { adapter ->
                if (viewState == SCMultiStateView.VIEW_STATE_EMPTY && adapter.getItemPosition(fragment) == it.assistantLandingSliderIndicator.selectedTabPosition) {
                    // Only an empty report from the page selected in the tab indicator expands the
                    // app bar; empty reports from off-screen pages leave it alone.
                    it.appBar.setExpanded(true)
                }
                // Stored whichever page reported it.
                pageState = viewState
                if (isTabSelected) {
                    // Loading and error states are never logged; content or empty is logged only
                    // for the visible page while this tab is selected.
                    if ((viewState == SCMultiStateView.VIEW_STATE_CONTENT || viewState == SCMultiStateView.VIEW_STATE_EMPTY) && adapter.getItemPosition(fragment) == it.assistantLandingViewpager.currentItem) {
                        logFragmentLoad(fragment)
                    }
                }
            }
        }
    }

    /**
     * Picks the analytics event from the page's type; a fragment of any other type logs nothing.
     */
    private fun logFragmentLoad(fragment: Fragment) {
        if (fragment is AssistantExploreFragment) {
            BehaviorAnalytics.trackSimpleEvent("ADV:AssistantExplore:load")
        } else if (fragment is AssistantInboxFragment) {
            BehaviorAnalytics.trackSimpleEvent("ADV:AssistantInbox:load")
        } else if (fragment is AssistantNotificationsFragment) {
            BehaviorAnalytics.trackSimpleEvent("ADV:NotificationsHistory:load")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation.
        viewModel = ViewModelProvider(this).get(AssistantLandingViewModel::class.java)
        setupAppBarListener()
        initDataObservers()
        // On a restore, no fetch is started; the cards observer attached just above receives the
        // last value the view model's LiveData holds.
        updateGuestMode(savedInstanceState == null)

        if (savedInstanceState != null) {
            val currentTab = savedInstanceState.getInt(BUNDLE_CURRENT_TAB)
            // Restores the index written by onSaveInstanceState.
            binding?.assistantLandingViewpager?.setCurrentItem(currentTab)
        }
        // Registered after the observers exist, so bus handlers never run before the view model is
        // set.
        EventBus.getDefault().register(this)
        BehaviorAnalytics.trackMembershipEvent("ADV:AssistantTab:load")
    }

    @Subscribe
    fun onEvent(event: SwitchProgramUpdateUIEvent?) {
        // A program switch shows the loading state and drops the old cards before updateGuestMode
        // refetches with its default reload of true.
        binding?.multiState?.setViewState(SCMultiStateView.VIEW_STATE_LOADING)
        viewModel?.clearCards()
        updateGuestMode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramMembershipDataChanged) {
        // Events whose changed flag is false are ignored.
        if (event.changed) {
            updateGuestMode()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<String>) {
        if (event.eventType == AssistantEvent.EventType.NAVIGATION) {
            // Removes the event from EventBus's sticky store, so the same navigation request is
            // handled only once.
            EventBus.getDefault().removeStickyEvent(event)
            val tabData = event.data
            if (!tabData.isNullOrBlank()) {
                pagerAdapter?.let { adapter ->
                    val tabIndex = tabData.toInt()
                    // The data is a tab index; with two pages (count 2), "2" is ignored and "1"
                    // selects the second page.
                    if (tabIndex < adapter.count) {
                        binding?.assistantLandingViewpager?.setCurrentItem(tabIndex)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the pager index that onViewCreated restores.
        binding?.assistantLandingViewpager?.currentItem?.let {
            outState.putInt(BUNDLE_CURRENT_TAB, it)
        }
        super.onSaveInstanceState(outState)
    }

    private fun initDataObservers() {
        viewModel?.apply {
            // Observation is tied to the view lifecycle, so cards are delivered only while the
            // view exists.
            cards.observe(
                    viewLifecycleOwner,
                    { items ->
                        showItems(items)
                    }
            )
            // Any error replaces the page with the error state; the throwable is only logged.
            errors.observe(
                    viewLifecycleOwner,
                    { e: Throwable? ->
                        binding?.multiState?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
                        Timber.d(e)
                    }
            )
        }
        binding?.apply {
            // Lifts the run-command bar by the half_padding dimension.
            ViewCompat.setElevation(
                    runCommand.root,
                    resources.getDimensionPixelSize(R.dimen.half_padding).toFloat()
            )
            runCommand.root.setOnClickListener { openSearch() }
        }
    }

    private fun updateGuestMode(reload: Boolean = true) {
        // Read once, so the UI toggle and the fetch decision below use the same session state.
        val hasSession = !AccountUtils.hasNoSession
        binding?.apply {
            setVisible(hasSession)
            // Without a session, the guest view is shown and the scrolling behavior is removed,
            // so the page no longer scrolls with the app bar.
            if (!hasSession) {
                // Guests get the join-now label and the LOGIN location; other users without a
                // session get complete-registration and MY_FEED.
                UserUtils.showEmptyGuestView(
                        multiState,
                        R.string.assistant_guest_langing,
                        R.string.assistant_guest_langing_secondary,
                        R.drawable.assistant_landing_guestmode,
                        requireContext().getString(if (SessionManager.isGuest(requireContext())) R.string.join_now else R.string.complete_registration),
                        if (SessionManager.isGuest(requireContext())) ApplicationConstants.LocationCode.LOGIN else ApplicationConstants.LocationCode.MY_FEED
                )
                val lp = container.layoutParams as CoordinatorLayout.LayoutParams
                lp.behavior = null
                container.requestLayout()
            } else {
                // With a session, the scrolling behavior is restored so the container again lays
                // out under the app bar and scrolls with it.
                val lp = container.layoutParams as CoordinatorLayout.LayoutParams
                lp.behavior = AppBarLayout.ScrollingViewBehavior()
                container.requestLayout()
            }
        }
        // Data is fetched only when reload is true and there is a session.
        if (reload && hasSession) {
            // Results come back through the cards and errors observers set up in
            // initDataObservers.
            viewModel?.fetchAssistantBootstrap()
        }
    }

    private fun openSearch() {
        val cache =
                mCacheManager.assistantDataCacheManager
        // The cached search endpoint only decides whether to navigate; the deep link itself is
        // built from the route type and the category parameter.
        val searchLink = cache.getActionEndpoint(
                AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH.value
        )

        if (!searchLink.isNullOrBlank()) {
            val intent = DeeplinkHandler.createIntent(requireActivity())

            val params = HashMap<String, String>()
            params["category"] = "assistant"
            // RouteHelper builds an ASSISTANT_SEARCH link with category=assistant, which the
            // DeeplinkHandler intent routes.
            intent.data = Uri.parse(RouteHelper.buildLinkForType(Route.RouteType.ASSISTANT_SEARCH, params))
            startActivity(intent)
        }
        // Tracked on every tap, even when no search endpoint is cached and nothing opens.
        BehaviorAnalytics.trackSimpleEvent("ADV:AssistantSearch:tap")
    }

    /**
     * Shows or removes the badge on the tab at [position].
     *
     * @param isVisible
     */
    private fun setTabBadgeVisible(
        position: Int,
        isVisible: Boolean
    ) {
        // When no tab exists at the position, the call does nothing.
        val tab = binding?.assistantLandingSliderIndicator?.getTabAt(position)
        if (tab != null) {
            if (isVisible) {
                // orCreateBadge reuses an existing badge, so offsets and color are reapplied on
                // each call; they are set only when a context is attached.
                val badge = tab.orCreateBadge
                context?.let { context ->
                    context.resources?.let { resources ->
                        badge.verticalOffset = UIUtil.convertToPixels(
                                resources.getDimension(R.dimen.assistant_tab_vertical_offset),
                                context
                        )
                        badge.horizontalOffset = UIUtil.convertToPixels(
                                resources.getDimension(R.dimen.assistant_tab_horizontal_offset),
                                context
                        )
                        badge.backgroundColor = AssetManager.getPrimaryColor(context)
                    }
                }
                badge.isVisible = true
            } else {
                tab.removeBadge()
            }
        }
    }

    /**
     * Shows the run command bar only when a services card is present.
     */
    private fun updateServicesVisibility(items: List<BaseAssistantLandingCardModel<*>>) {
        // Uses the same non-blank SERVICES endpoint test as setupPager, so the bar is shown
        // exactly when the explore page exists.
        val hasServices =
                findCardValue(AssistantModelType.SERVICES, items)
        if (hasServices.isNullOrBlank()) {
            binding?.apply {
                // Hidden bar: all padding is removed. Visible bar: bottom padding equal to
                // bottom_bar_height is added.
                multiState.setPadding(0, 0, 0, 0)
                runCommand.root.visibility = View.GONE
            }
        } else {
            binding?.apply {
                setRunCommand(StateManager.assistantCommandPromptLabel)
                multiState.setPadding(
                        0, 0, 0, resources.getDimensionPixelSize(
                        R.dimen.bottom_bar_height
                )
                )
                runCommand.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Show items in viewpager.
     *
     * @param items
     */
    private fun showItems(items: List<BaseAssistantLandingCardModel<*>>) {
        // An empty list leaves the current view state, such as loading after a program switch,
        // unchanged.
        if (!items.isEmpty()) {
            binding?.multiState?.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
            setupPager(items)
            updateServicesVisibility(items)
        }
    }

    private fun setupPager(items: List<BaseAssistantLandingCardModel<*>>) {
        val tabs = ArrayList<Int>()
        // The adapter is created once and then cleared on every card update, so the pages are
        // rebuilt from scratch each time.
        if (pagerAdapter == null) {
            pagerAdapter = AssistantLandingViewPagerAdapter(
                    childFragmentManager
            )
        } else pagerAdapter!!.clearFragments()
        // Pages follow the tabIcons order; cards with a SERVICES endpoint but no NOTIFICATION
        // endpoint give tabs [inbox, explore].
        for (drawableName in tabIcons) {
            when (drawableName) {
                R.drawable.assistant_tab_explore_icon_with_badge -> {
                    val servicesUrl =
                            findCardValue(
                                    AssistantModelType.SERVICES,
                                    items
                            )
                    if (servicesUrl.isNullOrBlank()) {
                        // do not include in pager.
                        continue
                    }
                    // May be null when there is no QUICK_ACTIONS card; it is passed to the explore
                    // page as is.
                    val actionUrl =
                            findCardValue(
                                    AssistantModelType.QUICK_ACTIONS,
                                    items
                            )
                    tabs.add(drawableName)
                    pagerAdapter?.addFragment(
                            AssistantExploreFragment.newInstance(
                                    servicesUrl,
                                    actionUrl
                            )
                    )
                }
                R.drawable.assistant_tab_inbox_icon_with_badge -> {
                    tabs.add(drawableName)
                    pagerAdapter?.addFragment(
                        AssistantInboxFragment()
                    )
                }
                R.drawable.assistant_tab_notification_icon_with_badge -> {
                    val notificationUrl =
                        findCardValue(
                            AssistantModelType.NOTIFICATION,
                            items
                        )
                    if (notificationUrl.isNullOrBlank()) {
                        // do not include in pager.
                        continue
                    }
                    tabs.add(drawableName)
                    pagerAdapter?.addFragment(
                        AssistantNotificationsFragment.newInstance(notificationUrl)
                    )
                }
            }
        }
        // Notified once, after all pages have been added.
        pagerAdapter?.notifyDataSetChanged()
        binding?.let {
            it.assistantLandingViewpager.adapter = pagerAdapter
            it.assistantLandingViewpager.resetPages()
            // A limit of 3 keeps all pages alive, the most this method can add.
            it.assistantLandingViewpager.offscreenPageLimit = 3
            // tabs holds icons in page order, so tabs[i] belongs to tab i.
            setupTabs(tabs)
        }
    }

    private fun setupTabs(tabs: List<Int?>) {
        binding?.let { binding ->
            val tabLayout = binding.assistantLandingSliderIndicator
            // Creates one tab per adapter page, which is why the icons below are indexed by
            // position.
            tabLayout.setupWithViewPager(binding.assistantLandingViewpager)
            val tint = AssetManager.getPrimaryColor(requireContext())
            // Built from the primary color twice and grey, and used for both icon tint and ripple.
            val colorStateList = UtilColor.createColorStateList(
                    tint,
                    tint,
                    resources.getColor(R.color.grey)
            )
            tabLayout.tabIconTint = colorStateList
            tabLayout.setUnboundedRipple(true)
            tabLayout.setTabRippleColor(colorStateList)
            for (i in tabs.indices) {
                val tab = binding.assistantLandingSliderIndicator.getTabAt(i)?.setIcon(tabs[i]!!)
                val layoutView = tab?.view
                // tabTitles and tabIcons are parallel arrays: with tabs [inbox, notifications],
                // tab 1's icon sits at index 2 of tabIcons, giving assistant_tab_notification.
                if (layoutView != null) {
                    // Tabs may be skipped, so the title is looked up by the tab's icon.
                    layoutView.contentDescription = (this
                            .getString(tabTitles[tabIcons.indexOf(tabs[i]!!)]))
                    // Makes accessibility services announce the content description set above.
                    layoutView.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    val marginLayoutParams = layoutView
                            .layoutParams as ViewGroup.MarginLayoutParams
                    // Horizontal spacing between the tab icons.
                    marginLayoutParams.rightMargin = CLICKABLE_ITEM_MARGIN
                    // The constant is applied directly as pixels.
                    marginLayoutParams.leftMargin = CLICKABLE_ITEM_MARGIN
                }
            }
            // Calling super keeps tab taps moving the pager; the adapter is also told which
            // position gained or lost selection.
            tabLayout.addOnTabSelectedListener(
                    object : TabLayout.ViewPagerOnTabSelectedListener(binding.assistantLandingViewpager) {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            super.onTabSelected(tab)
                            pagerAdapter?.notifyFragmentSelected(tab.position, true)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            super.onTabUnselected(tab)
                            pagerAdapter?.notifyFragmentSelected(tab.position, false)
                        }
                    }
            )
        }
    }

    /**
     * Finds the first card of the given type.
     *
     * @param modelType
     * @param items
     * @return the endpoint or null.
     */
    private fun findCardValue(
        modelType: AssistantModelType,
        items: List<BaseAssistantLandingCardModel<*>>
    ): String? {
        // Returns the endpoint of the first card of that type, or null when there is no such card
        // or its endpoint is null.
        return items.find { it.modelType == modelType }?.endpoint
    }

    private fun setupAppBarListener() {
        // Each app bar offset change recomputes the header alpha.
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateHeaderAlpha(
                    appBarLayout,
                    verticalOffset
            )
        })
    }

    private fun updateHeaderAlpha(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val headerLayout = binding?.header
        // The offset runs from 0 when expanded to minus the scroll range when collapsed; with a
        // range of 200 and an offset of -50, the alpha is 1 - 0.25 = 0.75.
        headerLayout?.alpha = 1.0f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
    }

    companion object {
        /**
         * Bundle key for the current pager index.
         */
        private val BUNDLE_CURRENT_TAB = "current_tab"
        private val CLICKABLE_ITEM_MARGIN = 20
        /**
         * Must stay index-aligned with tabIcons, because titles are looked up through
         * tabIcons.indexOf.
         */
        private val tabTitles = intArrayOf(
                R.string.assistant_tab_inbox,
                R.string.assistant_tab_explore,
                R.string.assistant_tab_notification
        )
        /**
         * Also defines the order in which setupPager adds pages.
         */
        private val tabIcons = intArrayOf(
                R.drawable.assistant_tab_inbox_icon_with_badge,
                R.drawable.assistant_tab_explore_icon_with_badge,
                R.drawable.assistant_tab_notification_icon_with_badge
        )
    }

}
