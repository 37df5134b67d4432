/*
 * Keeps an AHBottomNavigation bar and a ViewPager in step, with one page per tab key in the fixed
 * order feed, notification_center, optional create_article, search, menu. TabsAdapter holds a
 * LinkedHashMap of FragmentHolders. A bar index is an entry's place in that map, while the pager
 * uses each holder's stored position, and the two agree because positions are handed out in
 * insertion order. Taps go through onTabSelected, which may refuse the tab; otherwise it moves the
 * pager, logs analytics and tells the old and new tabs. EventBus delivers badge counts and
 * program-data changes only between resume and pause, and a changed submission flag swaps in a new
 * adapter and rebuilds the bar.
 */
package com.weldatra.advodroid.bottomnav

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.cache.FeatureFlagCacheManager
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.UpdateFeedEvent
import com.weldatra.advodroid.notificationcenter.ui.NotificationCenterFragment
import com.weldatra.advodroid.notificationcenter.ui.UiStates
import com.weldatra.advodroid.preferences.MainMenuFragment
import com.weldatra.advodroid.search.SearchFragment
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BottomNavigationManager(
    private val activity: AppCompatActivity,
    private val fragmentManager: FragmentManager,
    private val viewPager: ViewPager,
    private val bottomNavigation: AHBottomNavigation
) : LifecycleObserver {
    /**
     * Replaced rather than updated when the submission flag changes, because an adapter's tab
     * count and holders are fixed when it is built.
     */
    private var tabsAdapter: TabsAdapter
    /**
     * Holder of the last accepted tab, kept so it can be sent TAB_UI_UNSELECT when a different tab
     * is chosen.
     */
    private var selectedHolder: FragmentHolder? = null
    /**
     * Bar elevation as first read, captured before any change so onTabSelected can restore it
     * after the notification_center tab has set it to 0.
     */
    private val elevation: Float

    @Inject lateinit var programDataCacheManager: ProgramDataCacheManager

    @Inject lateinit var featureFlagCacheManager: FeatureFlagCacheManager

    init {
        // Injection must run before TabsAdapter is built, because its initTabs reads
        // programDataCacheManager.
        WeldaTraApplication.getInjectionComponent().injectBottomNavigationManager(this)
        tabsAdapter = TabsAdapter(fragmentManager)
        elevation = bottomNavigation.getElevation()
        activity.lifecycle.addObserver(this)
        // With at most five tabs, a limit of 4 keeps every page alive whichever page is current.
        viewPager.setOffscreenPageLimit(4)
        viewPager.adapter = tabsAdapter
        setupTabs()
    }

    /**
     * Listener for bar taps. It returns false without changing anything when the bar index has no
     * map entry or shouldBlockTab refuses the tab, and returns true once the pager has moved.
     */
    private fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        val entry = tabsAdapter.getEntryAt(position) ?: return false
        if (shouldBlockTab(entry.key)) {
            return false
        }
        if (!wasSelected) {
            // Scroll-linked hiding of the bar is enabled only for feed, and it is only updated
            // when the tab actually changes.
            updateBehaviorTranslation(entry.key)
        }

        if (StringUtils.equals(entry.key,"notification_center")) {
            ViewCompat.setElevation(bottomNavigation, 0f)
        } else {
            ViewCompat.setElevation(bottomNavigation, elevation)
        }
        // Read before the pager moves, so it names the tab being left; trackTabTap sends that key
        // as location. getEntryAt uses map order, which matches pager positions.
        val prevEntry = tabsAdapter.getEntryAt(viewPager.currentItem)
        // The scroll is animated only when the session is active.
        entry.value?.let { viewPager.setCurrentItem(it.position, SessionManager.isActive(activity)) }
        trackTabTap(entry.key, if (prevEntry == null) null else prevEntry!!.key)

        if (wasSelected) {
            entry.value?.notifySelectionChanged(BottomNavigationTab.TAB_UI_RESELECT)
        } else {
            entry.value?.notifySelectionChanged(BottomNavigationTab.TAB_UI_SELECT)
            // The keyboard is hidden only on a real change of tab, not on reselect.
            UIUtil.hideKeyboard(activity)
        }
        // On reselect the holder is the same one, so no unselect is sent.
        if (selectedHolder != null && selectedHolder != entry.value) {
            selectedHolder?.notifySelectionChanged(BottomNavigationTab.TAB_UI_UNSELECT)
        }
        selectedHolder = entry.value
        return true
    }

    /** The key of the tab in front, e.g. "feed"; null before the tabs are built. */
    val currentTabIdentifier: String?
        get() = tabsAdapter.findEntryByPosition(viewPager.currentItem)?.key

    /**
     * Analytics name of the tab the bar shows, found by matching the bar index to a holder
     * position. For example, with submission on, index 2 is create_article and gives SUBMIT.
     * notification_center, or no match, gives an empty string.
     */
    val screenName: String
        get() {
            val entry = tabsAdapter.findEntryByPosition(bottomNavigation.currentItem)
            if (entry != null) {
                when (entry.key) {
                    "feed" -> return "HOME"
                    "create_article" -> return "SUBMIT"
                    "search" -> return "SEARCH"
                    "menu" -> return "MENU"
                }
            }
            return ""
        }

    /**
     * True means the tap is refused. With an active session nothing is blocked. Otherwise feed,
     * menu and notification_center pass, create_article and search show a guest or registering
     * snackbar and are refused, and any other key is refused silently.
     */
    private fun shouldBlockTab(tab: String): Boolean {
        if (!SessionManager.isActive(activity)) {
            if (StringUtils.equals(tab,"feed") || StringUtils.equals(tab,"menu") || StringUtils.equals(tab,"notification_center")) {
                return false
            }
            val isRegisterFromGuestMode = SessionManager.isGuest(activity)
            if (StringUtils.equals(tab,"create_article")) {
                SnackBarUtils.showSnackBar(
                    activity,
                    if (isRegisterFromGuestMode) R.string.guest_mode_submit_tab else R.string.registering_mode_submit_tab,
                    1
                )
            }
            if (StringUtils.equals(tab,"search")) {
                SnackBarUtils.showSnackBar(activity, if (isRegisterFromGuestMode) R.string.guest_mode_search_tab else R.string.registering_mode_search_tab, Toast.LENGTH_LONG)
            }
            return true
        }
        return false
    }

    private fun updateBehaviorTranslation(tabName: String) {
        bottomNavigation.setBehaviorTranslationEnabled(StringUtils.equals(tabName,"feed"))
    }

    /**
     * location is added only when it is non-null and non-blank. A search tap posts no event, and
     * unknown keys post nothing.
     */
    private fun trackTabTap(tabName: String, location: String?) {
        val builder: BehaviorAnalytics.Builder = BehaviorAnalytics.newBuilder()

        if (location != null && !location.isBlank()) {
            builder.addProperty("location", location)
        }
        when (tabName) {
            "feed" -> builder.track("ADV:HomeTab:tap")
            "notification_center" -> builder.track("ADV:AssistantTab:tap")
            "create_article" -> builder.track("ADV:Submit:tap")
            "search" -> {}
            "menu" -> builder.track("ADV:MenuTab:tap")
        }
    }

    /**
     * Shows the bar again if scrolling hid it; also runs on each UpdateFeedEvent.
     */
    fun reset() {
        bottomNavigation.restoreBottomNavigation()
    }

    /**
     * Saves the current pager tab's key under selected_tab; nothing is stored if no holder matches
     * the pager position.
     */
    fun onSaveInstanceState(outState: Bundle) {
        val entry = tabsAdapter.findEntryByPosition(viewPager.currentItem)
        if (entry != null) {
            outState.putString("selected_tab", entry.key)
        }
    }

    /**
     * Moves the bar to the named tab. Blank or unknown names are skipped, as is the case where the
     * bar already sits on that tab's holder position. The index passed to the bar comes from map
     * order, while the comparison uses the holder position.
     */
    fun selectTab(selectedTab: String) {
        if (StringUtils.isBlank(selectedTab)) {
            return
        }
        val currentFragmentPosition: Int = tabsAdapter.holders.get(selectedTab)?.position ?: -1
        val index: Int = tabsAdapter.indexOfTab(selectedTab)
        if (index >= 0 && bottomNavigation.getCurrentItem() != currentFragmentPosition) {
            bottomNavigation.setCurrentItem(index)
        }
    }

    /**
     * Rebuilds the bar from the current adapter's holders in map order, skipping null holders, so
     * bar index i matches map entry i. It runs again after each adapter swap.
     */
    fun setupTabs() {
        bottomNavigation.removeAllItems()
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE)
        val items: MutableList<AHBottomNavigationItem> = ArrayList<AHBottomNavigationItem>()
        for (entry in tabsAdapter.holders.entries) {
            if (entry.value == null) {
                continue
            }
            items.add(
                AHBottomNavigationItem(
                    entry.value!!.titleRes,
                    entry.value!!.iconRes,
                    0
                )
            )
        }

        bottomNavigation.addItems(items)
        // Item views exist only after layout, so accessibility is set in a layout listener that
        // removes itself first and therefore runs once per setupTabs call.
        bottomNavigation.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bottomNavigation.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    for (i in 0 until items.size) {
                        val v: View? = bottomNavigation.getViewAtPosition(i)
                        if (v != null) {
                            v.setFocusable(true)
                            v.setContentDescription(items[i].getTitle(activity))
                            v.setTag(items[i].getTitle(activity))
                            /**
                             * to let screen readers make the information on the screen accessible
                             * an android accessibility feature
                             */
                            v.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        }
                    }
                }
            })
        bottomNavigation.setOnTabSelectedListener(AHBottomNavigation.OnTabSelectedListener { position: Int, wasSelected: Boolean -> onTabSelected(position, wasSelected) })
        applyTheme()
    }

    /**
     * Removes this observer so the manager no longer follows the destroyed activity's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        activity.lifecycle.removeObserver(this)
    }

    /**
     * EventBus subscriptions last only from resume to pause; events posted while paused are not
     * delivered to this manager.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        EventBus.getDefault().unregister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(counterUpdateEvent: BottomNavCounterUpdateEvent) {
        updateBadge(counterUpdateEvent.selectedTab, counterUpdateEvent.count)
    }

    /**
     * Animated show or hide of the bar.
     */
    fun setNavigationVisible(visible: Boolean) {
        if (visible) {
            bottomNavigation.restoreBottomNavigation(true)
        } else {
            bottomNavigation.hideBottomNavigation(true)
        }
    }

    /**
     * Sets the badge on a tab found by map index; unknown or null names do nothing. A count over
     * 99 shows the bottombar_count_99 string, and 1 to 99 show the number, so 5 shows 5. Zero or
     * less sets an empty notification, which replaces any badge.
     */
    fun updateBadge(tabName: String?, count: Int) {
        val n: Int = tabsAdapter.indexOfTab(tabName)
        if (n >= 0) {
            val notification: AHNotification
            val builder = AHNotification.Builder()
            if (count > 0) {
                builder.setText(if (count > 99) activity.getString(R.string.bottombar_count_99) else count.toString())
                    .setBackgroundColor(AssetManager.getAccentColor(activity))
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    .build()
            }
            notification = builder.build()
            bottomNavigation.setNotification(notification, n)
        }
    }

    /**
     * Clears the notification_center badge and swaps in a new adapter only when
     * allowsMobileContentSubmission no longer matches whether create_article exists. It always
     * rebuilds the bar afterwards.
     */
    fun rebuildTabs() {
        updateBadge("notification_center", 0)
        if (programDataCacheManager!!.allowsMobileContentSubmission != tabsAdapter.holders.containsKey(
                "create_article"
            )
        ) {
            tabsAdapter = TabsAdapter(fragmentManager)
            viewPager.adapter = tabsAdapter
        }
        setupTabs()
    }

    fun applyTheme() {
        bottomNavigation.setAccentColor(AssetManager.getAccentColor(activity))
        bottomNavigation.setInactiveColor(
            ContextCompat.getColor(
                activity,
                R.color.bottom_nav_inactive_color
            )
        )
        bottomNavigation.setDefaultBackgroundResource(R.color.default_bg_color)
    }

    /**
     * Uses the same flag check as rebuildTabs, but only for refreshed data. On a change it also
     * posts ProgramMembershipDataChanged(false) before the bar is rebuilt; otherwise tabs and
     * badges are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramDataUpdatedEvent) {
        if (event.refreshed) {
            if (programDataCacheManager!!.allowsMobileContentSubmission != tabsAdapter.holders.containsKey(
                    "create_article"
                )
            ) {
                tabsAdapter = TabsAdapter(fragmentManager)
                viewPager.adapter = tabsAdapter
                EventBus.getDefault().post(ProgramMembershipDataChanged(false))
                setupTabs()
            }
        }
    }

    @Subscribe
    fun onEvent(event: UpdateFeedEvent?) {
        reset()
    }

    /**
     * One tab: its key, pager position, icon and title resources, and a tab object created once in
     * the constructor, so getItem returns the same fragment every time.
     */
    inner class FragmentHolder {
        val tab: BottomNavigationTab?
        val position: Int
        val iconRes: Int
        val titleRes: Int
        val type: String

        constructor(type: String, position: Int, iconRes: Int, titleRes: Int) {
            this.type = type
            this.position = position
            this.iconRes = iconRes
            this.titleRes = titleRes
            tab = createTab()
        }

        /**
         * Unknown keys give null, which leaves fragment null and makes getItem throw for that
         * position.
         */
        fun createTab(): BottomNavigationTab? {
            when (type) {
                "feed" -> return FeedsFragment()
                "notification_center" -> return NotificationCenterFragment.newInstance(UiStates.COMMON)
                "create_article" -> return SubmissionStatsFragment.newInstance()
                "search" -> return SearchFragment.newInstance()
                "menu" -> return MainMenuFragment.newInstance()
            }
            return null
        }

        val fragment: Fragment?
            get() = if (tab == null) {
                null
            } else {
                tab!!.fragment
            }

        fun notifySelectionChanged(state: Int) {
            if (tab != null) {
                tab!!.onSelectionChanged(state)
            }
        }
    }

    /**
     * Pager adapter whose count and holders are set once by initTabs at construction.
     */
    inner class TabsAdapter : FragmentStatePagerAdapter {
        private var count = 0
        var holders: LinkedHashMap<String, FragmentHolder?> = LinkedHashMap()

        constructor(fm: FragmentManager) : super(fm) {
            initTabs()
        }

        /**
         * Entry at map index i, used for bar indices; null when i is past the end.
         */
        fun getEntryAt(i: Int): MutableMap.MutableEntry<String, FragmentHolder?>? {
            var p = 0
            for (entry in holders.entries) {
                if (p == i) {
                    return entry
                }
                p++
            }
            return null
        }

        /**
         * Reuses a holder already stored under the key, and otherwise creates one with the given
         * position.
         */
        private fun putHolder(
            result: LinkedHashMap<String, FragmentHolder?>,
            type: String,
            iconRes: Int,
            titleRes: Int,
            position: Int
        ) {
            if (holders.containsKey(type)) {
                result[type] = holders[type]
            } else {
                result[type] = FragmentHolder(type, position, iconRes, titleRes)
            }
        }

        override fun getCount(): Int {
            return count
        }

        /**
         * Returns the fragment held by the holder at this position. It throws
         * IllegalStateException when no holder matches or its tab produced no fragment.
         */
        override fun getItem(position: Int): Fragment {
            val entry = findEntryByPosition(position)
            if (entry != null) {
                val f = entry.value?.fragment
                if (f != null) {
                    return f
                }
            }
            throw IllegalStateException("Wrong fragment position. Current fragments: $holders")
        }

        /**
         * Positions count up only for tabs that are added. Without submission, search gets 2, menu
         * gets 3 and count ends at 4; with submission, count is 5.
         */
        private fun initTabs() {
            var position = 0
            val result = LinkedHashMap<String, FragmentHolder?>()
            putHolder(
                result,
                "feed",
                R.drawable.nav_tab_feed_indicator_selector,
                R.string.tab_home,
                position++
            )
            putHolder(
                result,
                "notification_center",
                R.drawable.nav_tab_assistant_indicator_selector,
                R.string.tab_command_center,
                position++
            )
            if (programDataCacheManager!!.allowsMobileContentSubmission) {
                putHolder(
                    result,
                    "create_article",
                    R.drawable.nav_tab_post_indicator_selector,
                    R.string.tab_submit,
                    position++
                )
            }
            putHolder(
                result,
                "search",
                R.drawable.nav_tab_search_indicator_selector,
                R.string.tab_search,
                position++
            )
            putHolder(
                result,
                "menu",
                R.drawable.nav_tab_menu_indicator_selector,
                R.string.tab_menu,
                position++
            )
            // holders and count are assigned together at the end, so getCount matches the map.
            holders = result
            count = position
        }

        /**
         * Map-order index of the key, or -1 when it is absent; a null name matches no key.
         */
        fun indexOfTab(tabName: String?): Int {
            var p = 0
            for (entry in holders.entries) {
                if (StringUtils.equals(entry.key,tabName)) {
                    return p
                }
                p++
            }
            return -1
        }

        /**
         * Linear search by stored position rather than map order; null holders are skipped.
         */
        fun findEntryByPosition(position: Int): MutableMap.MutableEntry<String, FragmentHolder?>? {
            for (entry in holders.entries) {
                val holder = entry.value
                if (holder != null && holder.position == position) {
                    return entry
                }
            }
            return null
        }
    }

    companion object
}
