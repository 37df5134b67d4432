/*
 * Hosts one of several content lists, chosen by a list type read from the launch extras or, after
 * recreation, from the saved-state bundle. onCreate copies the extras into fields, resolves the
 * list type and finishes at once when none is found. Otherwise it binds the layout, builds the
 * toolbar data model (and, for bookmarks, a tabbed pager) and, on first creation only, places a
 * likes fragment or a filtered feed fragment in root_container. The companion builders layer
 * extras onto one base intent, using keys that onCreate reads back. Between onResume and onPause
 * the activity listens on EventBus to update the toolbar and show snackbars, and the initiative
 * list also collects the view model's UI state to set its title.
 */
package com.weldatra.advodroid.contentlists

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.material.tabs.TabLayout
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment
import com.weldatra.advodroid.databinding.ContentListActivityViewBinding
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.events.ContentListUpdateEvent
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.advodroid.events.PostNotPublishedEvent
import com.weldatra.advodroid.events.SnackBarNotificationEvent
import com.weldatra.advodroid.fragment.BaseFragment
import com.weldatra.advodroid.util.FragmentUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * Content List for multiple different list data presentation.
 *
 */
@AndroidEntryPoint
@DeepLink
class ContentListActivity : Hilt_ContentListActivity(), BaseFragment.FragmentBackHandlerInterface {

    /**
     * Assigned only when a list type was resolved; setupListForType and the event handlers touch
     * it, so they must not run on the path that finishes early.
     */
    private lateinit var mViewBinder: ContentListActivityViewBinding
    private var likesFragment: LikesListFragment? = null
    /**
     * Created fresh in setupListForType and bound to the layout; before that it is null, so the ?.
     * writes elsewhere do nothing.
     */
    private var dataModel: ContentListActivityDataModel? = null
    /**
     * Either the launch intent's extras or the bundle written by onSaveInstanceState; both use the
     * same keys, so the reading code is shared.
     */
    private var extras: Bundle? = null
    private var contentListType: ApplicationConstants.ContentListType? = null
    private var shortListType: ApplicationConstants.ShortListType? = null
    private var feedId: String? = null
    private var contentId: String? = null
    private var secondaryTitle: String? = null
    private var userId: String? = null
    private var initiativeTagId: String? = null
    private var apiUrl: String? = null
    private var filterPagerAdapter: FilterPagerAdapter? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Pager index recorded by the tab listener; a reselect compares against it to decide whether
     * to reset the motion layout.
     */
    private var currentTab: Int = 0

    private var filteredFeedsFragment: FilteredFeedsFragment? = null

    private val viewModel: ContentListsActivityViewModel by viewModels()


    override fun setBackHandledFragment(backHandledFragment: BaseFragment) {
    }

    override fun onSupportNavigateUp(): Boolean {
        // Only when no other activity sits below this one in the task (for example, after a deep
        // link opens it directly) is DeeplinkBackstackManagment asked to navigate up before the
        // default handling.
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUp(this)
        }
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved bundle replaces the intent extras, so the fields below come back
        // as they were when the state was saved.
        extras =
            if (savedInstanceState == null) intent.extras else savedInstanceState
        if (extras != null) {
            feedId = extras?.getString("feed_id")
            contentId = extras?.getString("content_id")
            apiUrl = extras?.getString("api_url")
            // Sets contentListType as a side effect; the returned value is not needed here.
            loadContentListType()
            secondaryTitle =
                extras?.getString("secondary_title_text")
            userId = extras?.getString("user_id")
            // The extra holds a serialized enum; a missing key yields null, and getShortListTitle
            // then returns an empty string.
            shortListType =
                extras?.get("shorts_list_type") as ApplicationConstants.ShortListType?
            initiativeTagId =
                extras?.getString("initiative_tag_id")
        }
        // Data should be passed, otherwise connot do anything and finish
        if (contentListType == null) {
            // Finishing here skips setContentView, so mViewBinder stays uninitialised; only the
            // back callback below is still registered.
            finish()
        } else {
            // The binding must exist before setupListForType, because every setup method writes to
            // its views.
            mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_content_list)
            setSupportActionBar(mViewBinder.toolbarContentList)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Calls loadContentListType a second time; with the same extras it resolves the same
            // type.
            setupListForType()

            mViewBinder.setModel(dataModel)
            // The fragment is added only on first creation; after recreation the FragmentManager
            // restores the one already added, and adding another would duplicate it. BOOKMARK has
            // no branch because its content comes from the pager.
            if (savedInstanceState == null){
                when (contentListType) {

                    ApplicationConstants.ContentListType.LIKE -> {
                        showLikesFragment()
                    }

                    ApplicationConstants.ContentListType.RECENT -> {
                        // Each string is passed to the fragment under the feed_card argument.
                        showFilteredFeeds("ADV:RecentActivity:seeall")
                    }

                    ApplicationConstants.ContentListType.INITIATIVES -> {
                        showFilteredFeeds("ADV:InitiativeActivity:seeall")
                    }

                    ApplicationConstants.ContentListType.SUBMISSION_SUMMARY -> {
                        showFilteredFeeds("ADV:Submit:seemore")
                    }

                    ApplicationConstants.ContentListType.SEARCH_VIEW_ALL -> {
                        showFilteredFeeds("search_view_all")
                    }

                    else -> {}
                }
            }
        }
        // While this enabled callback is registered, onBackPressed dispatches back to it;
        // disabling it first lets the default back handling run instead of recursing, and
        // re-enabling it keeps it active for the next press.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    onBackPressed()
                    isEnabled = true
                }
            }
        )
    }


    /**
     * Load the type of content list the use is interested in
     *
     * @return enum containing type for the requested content list
     */
    private fun loadContentListType(): ApplicationConstants.ContentListType? {
        if (extras != null) {
            // Deep links deliver the type as a string holding its ordinal, e.g. "2" selects the
            // constant whose ordinal is 2; other launches carry the enum itself.
            if (extras!!.getBoolean("is_deep_link_flag")) {
                val ordinal =
                    extras!!.getString("content_list_type")
                for (currentType in ApplicationConstants.ContentListType.values()) {
                    // A non-numeric string, or an ordinal that matches no constant, leaves
                    // contentListType null, and onCreate then finishes the activity.
                    if (ordinal != null && currentType.ordinal == ordinal.toIntOrNull()) {
                        contentListType = currentType
                        break
                    }
                }
            } else {
                // A value that is not a ContentListType makes this cast throw; a missing key gives
                // null.
                contentListType =
                    extras!!.get("content_list_type") as ApplicationConstants.ContentListType?
            }
            return contentListType
        }
        // With no extras the field is left unchanged and null is returned.
        return null
    }

    fun obtainViewModel(): ContentListsActivityViewModel {
        return viewModel
    }

    /**
     * Maps shortListType to a toolbar title; a null type gives an empty string, which
     * setupRecentList replaces with a fallback and setupSubmissionSummaryList uses as is.
     */
    fun getShortListTitle(): String{
        var shortListTitle = ""
        if (shortListType != null){
            shortListTitle = when(shortListType){
                ApplicationConstants.ShortListType.SCHEDULED -> getString(R.string.scheduled)
                ApplicationConstants.ShortListType.ARCHIVED -> getString(R.string.archived)
                ApplicationConstants.ShortListType.PENDING -> getString(R.string.in_review)
                ApplicationConstants.ShortListType.PUBLISHED -> getString(R.string.your_posts)
                ApplicationConstants.ShortListType.RECENT -> getString(R.string.recent_activity)
                ApplicationConstants.ShortListType.DRAFT -> getString(R.string.drafts)
                else -> ""
            }
        }

        return shortListTitle
    }

    /**
     * The state's contents are ignored; an error always shows the generic initiative_feeds title.
     */
    fun showErrorState(state: ContentListUiState){
        dataModel?.title = getString(R.string.initiative_feeds)
    }

    fun showSuccessState(state: ContentListUiState){
        val titleString = state.title
        // StringUtils.isBlank treats null, "" and whitespace alike, so a missing title falls back
        // to initiative_feeds.
        dataModel?.title = if (StringUtils.isBlank(titleString)) getString(R.string.initiative_feeds) else titleString
    }

    /**
     * Creates the toolbar data model and sets up the list for the requested type
     */
    private fun setupListForType() {
        val type = loadContentListType()
        dataModel = ContentListActivityDataModel()
        when (type) {
            ApplicationConstants.ContentListType.LIKE -> setupLikeList()
            ApplicationConstants.ContentListType.RECENT -> setupRecentList()
            ApplicationConstants.ContentListType.INITIATIVES -> setupInitiativeList()
            ApplicationConstants.ContentListType.SUBMISSION_SUMMARY -> setupSubmissionSummaryList()
            ApplicationConstants.ContentListType.SEARCH_VIEW_ALL -> setupSearchList()
            ApplicationConstants.ContentListType.BOOKMARK -> setupBookmarkList()
            else -> {}
        }
    }

    private fun setupBookmarkList(){
        dataModel?.title = getString(R.string.bookmarks)
        dataModel?.enabled = true

        // With two tabs, a limit of one keeps the neighbouring page alive, so switching tabs does
        // not rebuild either list.
        mViewBinder.viewPager.offscreenPageLimit = 1
        val bookmarkTabItems: MutableList<String> = ArrayList()
        bookmarkTabItems.add(getString(R.string.latest))
        bookmarkTabItems.add(getString(R.string.unread))
        // Tab labels are passed in order, Latest then Unread; the tab listener later matches the
        // Unread label by text.
        filterPagerAdapter = FilterPagerAdapter(
            supportFragmentManager,
            bookmarkTabItems,
            mViewBinder.viewPager,
            ApplicationConstants.ContentListType.BOOKMARK,
            userId
        )
        mViewBinder.viewPager.adapter = filterPagerAdapter
        // Links the tab strip to the pager so that the tabs follow the adapter's pages.
        mViewBinder.tabLayout.setupWithViewPager(mViewBinder.viewPager)
        mViewBinder.tabLayout.setTabTextColors(
            ContextCompat.getColor(
                this,
                R.color.actionbar_tab_text_unselected
            ),
            AssetManager.getTabSelectedColor(this)
        )
        // Attached after setupWithViewPager, which adds its own listener, so this one is added
        // alongside it.
        setupTabListener()
    }

    /**
     * Setup the list as being for Likes
     */
    private fun setupLikeList(){
        // The feature flag chooses between the filled thumb icon and the older black like icon.
        if (CacheManager.instance.featureFlagCacheManager.isNewFoundationThumbIconEnabled) {
            mViewBinder.toolbarImage.setImageResource(R.drawable.ic_thumb_up_filled)
        } else {
            mViewBinder.toolbarImage.setImageResource(R.drawable.like_black)
        }
        mViewBinder.toolbarImage.visibility = View.VISIBLE
        dataModel?.title = getString(R.string.likes)
        mViewBinder.contentListSubtitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        dataModel?.subtitle = secondaryTitle
        dataModel?.enabled = false
    }

    /**
     * Setup the list as being for the recent activity feed
     */
    private fun setupRecentList(){
        val title = getShortListTitle()
        // Example: with shortListType PENDING the title is the in_review string; with no short
        // list type it falls back to recent_activity.
        dataModel?.title = if (StringUtils.isBlank(title)) getString(R.string.recent_activity) else title
        mViewBinder.toolbarImage.visibility = View.INVISIBLE
        dataModel?.enabled = false
    }


    /**
     * Setup the search feature
     */
    private fun setupSearchList(){
        // The search list shows the secondary title from the intent directly; if it is absent the
        // title is null.
        dataModel?.title = secondaryTitle
        mViewBinder.toolbarImage.visibility = View.INVISIBLE
        dataModel?.enabled = false

    }


    /**
     * Setup the list as being for the initiative feed
     */
    private fun setupInitiativeList(){
        // Copied to a local so the mutable field can be smart-cast to non-null for the call.
        val currInitiativeTagId = initiativeTagId
        if (currInitiativeTagId != null){
            obtainViewModel().getInitiativeIdDetails(currInitiativeTagId)
        }

        // Observation starts even without a tag id, so a state emitted by the view model still
        // reaches the title.
        observeViewModel()
        mViewBinder.toolbarImage.visibility = View.INVISIBLE
        dataModel?.enabled = false
    }


    /**
     * Setup the list as being for the submission summary feed
     */
    private fun setupSubmissionSummaryList(){
        val title = getShortListTitle()
        dataModel?.title = title
        mViewBinder.toolbarImage.visibility = View.INVISIBLE
        dataModel?.enabled = false
    }

    /**
     * Setup the logic for handle tab selection events
     */
    private fun setupTabListener() {
        // The ViewPager-aware base class moves the pager when super.onTabSelected runs;
        // onTabReselected does not call super.
        tabSelectedListener = mViewBinder.viewPager.let {
            object : TabLayout.ViewPagerOnTabSelectedListener(it) {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    UIUtil.hideKeyboard(this@ContentListActivity)

                    // Example: currentTab is 0 and the user taps tab 0 again while the pager is
                    // still on page 0, so the motion layout returns to its start state.
                    if (currentTab == mViewBinder.viewPager.currentItem) {
                        mViewBinder.motionLayout.transitionToStart()
                    }
                    currentTab = mViewBinder.viewPager.currentItem
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    UIUtil.hideKeyboard(this@ContentListActivity)

                    mViewBinder.motionLayout.transitionToStart()
                    currentTab = mViewBinder.viewPager.currentItem

                    // Analytics fire only on the bookmarks screen, and only when the selected
                    // tab's text equals the Unread label ignoring case.
                    if (contentListType == ApplicationConstants.ContentListType.BOOKMARK &&
                        StringUtils.equalsIgnoreCase(
                            tab.text,
                            getString(R.string.unread)
                        )
                    ) {
                        CommonTrackingUtil.trackOrganizationMenu(
                            "ADV:Bookmarks:Unread:tap"
                        )
                    }
                }
            }
        }
        mViewBinder.tabLayout.addOnTabSelectedListener(tabSelectedListener as TabLayout.BaseOnTabSelectedListener<*>)
    }

    /**
     * Collection restarts each time the activity reaches STARTED and is cancelled when it drops
     * below that; states other than SUCCESS and ERROR leave the title unchanged.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                obtainViewModel().uiState.collect { it ->
                    when (it.contentState) {
                        ContentState.SUCCESS->{
                            showSuccessState(it)
                        }
                        ContentState.ERROR -> {
                            showErrorState(it)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }


    /**
     * The saved keys mirror those onCreate reads, so a recreated activity rebuilds the same list
     * from this bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            "content_list_type",
            contentListType
        )
        outState.putString("feed_id", feedId)
        outState.putString("content_id", contentId)
        outState.putString("api_url", apiUrl)
        outState.putString("secondary_title_text", secondaryTitle)
        outState.putString("user_id", userId)
        outState.putString("profile_id", userId)
        outState.putSerializable(
            "shorts_list_type",
            shortListType
        )
        outState.putString(
            "initiative_tag_id",
            initiativeTagId
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Delegate the handling of the Likes list to a separate fragment
     */
    private fun showLikesFragment(){
        // A likes list cannot load without both ids, so a snackbar event is posted and the
        // activity closes without adding a fragment.
        if (contentListType == ApplicationConstants.ContentListType.LIKE) {
            if (feedId == null || contentId == null) {
                EventBus.getDefault().post(
                    SnackBarNotificationEvent(
                        WeldaTraApplication.getInstance()
                            .getString(R.string.parameters_verification)
                    )
                )
                finish()
                return
            }
        }
        // The fragment receives the ids and the list type through its arguments bundle.
        likesFragment = LikesListFragment()
        val args: Bundle = Bundle()
        args.putString("feed_id", feedId)
        args.putString("content_id", contentId)
        args.putSerializable(
            "content_list_type",
            contentListType
        )
        likesFragment?.arguments = args
        FragmentUtil.replaceFragment(
            supportFragmentManager, likesFragment,
            R.id.root_container, null
        )
    }


    /**
     * Delegate the handling of the requested feed to a separate fragment
     */
    private fun showFilteredFeeds(feedCard: String){
        // The fragment reads everything it needs from the bundle built by buildFeedArguments.
        filteredFeedsFragment = FilteredFeedsFragment.newInstance(
            buildFeedArguments(feedCard)
        )
        FragmentUtil.replaceFragment(
            supportFragmentManager, filteredFeedsFragment,
            R.id.root_container, null
        )
    }

    /**
     * Packs every list parameter from the fields together with a fixed CONTENT_LIST feed type; any
     * null field is stored as null under its key.
     */
    private fun buildFeedArguments(feedCard: String): Bundle {
        val args = Bundle()

        args.putString(
            "user_id",
            userId
        )
        args.putString(
            "feed_card",
            feedCard
        )
        args.putSerializable(
            "feed_type",
            ApplicationConstants.FeedType.CONTENT_LIST
        )
        args.putSerializable(
            "content_list_type",
            contentListType
        )
        args.putString("api_url", apiUrl)
        args.putSerializable(
            "shorts_list_type",
            shortListType
        )
        args.putSerializable(
            "initiative_tag_id",
            initiativeTagId
        )

        return args
    }

    /**
     * Handles use of the action bar navigation
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home arrow goes through onBackPressed, and so through the callback registered in
        // onCreate.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Delivered on the main thread, because the snackbar touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(noNetworkEvent: NoNetworkEvent?) {
        SnackBarUtils.showNoNetworkSnackBar(WeakReference(this), false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(postNotPublishedEvent: PostNotPublishedEvent) {
        // The snackbar is anchored on the layout's body view, with the message resource carried by
        // the event.
        SnackBarUtils.getInstance().showSnackBar(
            WeakReference(this), (
                    findViewById<View>(R.id.body)),
            postNotPublishedEvent.messageResId, null
        )
    }


    /**
     * Updates the toolbar subtitle and icon from the event
     */
    @Subscribe
    fun onEvent(contentListUpdateEvent: ContentListUpdateEvent) {
        // Returns when setupListForType has not created a model, so no binding is touched.
        if (dataModel == null) {
            return
        }
        // A blank subtitle leaves the current subtitle and its visibility unchanged.
        val isSubtitleAvailable = contentListUpdateEvent.subtitle.isNotBlank()
        if (isSubtitleAvailable) {
            mViewBinder.contentListSubtitle.visibility = View.VISIBLE
            dataModel?.subtitle = contentListUpdateEvent.subtitle
            // A value of -1 keeps the subtitle's current color.
            if (contentListUpdateEvent.textColor != -1) {
                mViewBinder.contentListSubtitle.setTextColor(contentListUpdateEvent.textColor)
            }
        }
        if (contentListUpdateEvent.iconRes != -1) {
            mViewBinder.toolbarImage.visibility = View.VISIBLE
            val iconDrawable =
                ContextCompat.getDrawable(this, contentListUpdateEvent.iconRes)
            if (iconDrawable != null) {
                // mutate() gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                UIUtil.tintDrawable(iconDrawable.mutate(), contentListUpdateEvent.textColor)
            }
            mViewBinder.toolbarImage.setImageDrawable(iconDrawable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means events are handled only while the
        // activity is in the foreground.
        EventBus.getDefault().register(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    companion object {

        /**
         * The user id is stored under both user_id and profile_id.
         */
        private fun createBaseIntent(
            context: Context?,
            type: ApplicationConstants.ContentListType?,
            userId: String?
        ): Intent {
            val i = Intent(context, ContentListActivity::class.java)
            i.putExtra("user_id", userId)
            i.putExtra("profile_id", userId)
            i.putExtra("content_list_type", type)
            return i
        }

        /**
         * Adds the feed and content ids and the subtitle to the base intent; the likes list
         * requires both ids.
         */
        fun createFeedIntent(
            context: Context?,
            feedId: String?,
            contentId: String?,
            type: ApplicationConstants.ContentListType?,
            secondaryTitle: String?,
            userId: String?
        ): Intent {
            val intent =
                createBaseIntent(context, type, userId)
            intent.putExtra("feed_id", feedId)
            intent.putExtra("content_id", contentId)
            intent.putExtra(
                "secondary_title_text",
                secondaryTitle
            )
            return intent
        }

        /**
         * Adds the short list type, which selects the toolbar title of the recent and submission
         * summary lists.
         */
        fun createShortsIntent(
            context: Context?,
            feedId: String?,
            contentId: String?,
            type: ApplicationConstants.ContentListType?,
            secondaryTitle: String?,
            userId: String?,
            shortListType: ApplicationConstants.ShortListType?
        ): Intent {
            val intent =
                createFeedIntent(context, feedId, contentId, type, secondaryTitle, userId)
            intent.putExtra(
                "shorts_list_type",
                shortListType
            )
            return intent
        }

        @JvmStatic
        fun createApiIntent(
            context: Context?,
            feedId: String?,
            contentId: String?,
            listType: ApplicationConstants.ContentListType,
            secondaryTitle: String?,
            profileId: String,
            apiUrl: String?
        ): Intent {
            val intent = createFeedIntent(
                context,
                feedId,
                contentId,
                listType,
                secondaryTitle,
                profileId
            )
            intent.putExtra("api_url", apiUrl)
            return intent
        }
    }
}
