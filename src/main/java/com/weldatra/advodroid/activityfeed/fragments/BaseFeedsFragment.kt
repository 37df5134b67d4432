/*
 * Shows a paged card feed in Compose. The arguments or saved state pick a feed type and its
 * parameters, createFlow turns them into a paging flow from the view model, and BaseContentList
 * renders that flow while mapping paging load states onto the view model's UI state. onCreate must
 * run first to create the view model and restore fields, and onViewCreated then builds the click
 * handlers. Composing baseFeedFragmentComposeView captures the scroll state, scope and paging
 * items that refreshFeed, scrollToPosition and updatePullToRefresh use later. A parent
 * implementing PullToRefreshStateHandler replaces the built-in pull refresh.
 */
package com.weldatra.advodroid.activityfeed.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.android.volley.NoConnectionError
import com.android.volley.VolleyError
import com.syritra.impression.VisibilityPercentImpressionValidator
import com.syritra.impression.impression
import com.syritra.impression.rememberImpressionState
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.FeedModelConverter
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.activityfeed.filters.PullToRefreshStateHandler
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.activityfeed.ui.GetViewForCard
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics
import com.weldatra.advodroid.api.model.FeedFilter
import com.weldatra.advodroid.events.FeedScrollEvent
import com.weldatra.advodroid.events.SubmitAnswerEvent
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.explore.DiscoverGuestState
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.DotsPulsing
import androidx.compose.material.ExperimentalMaterialApi
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.ui.SnackBarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Subclasses supply only getContentListId, which feeds the flow choice, the empty-view texts, the
 * click handlers and the card converter.
 */
abstract class BaseFeedsFragment : Fragment() {

    /**
     * The feed parameters below are filled by restoreArguments and written back by
     * onSaveInstanceState; each stays null when its bundle key is missing.
     */
    private var channelId: String? = null
    private var profileId: String? = null
    private var feedFilter: FeedFilter? = null
    protected var feedCard: String? = null
    private var feedItem: String? = null
    private var feedId: String? = null
    private var contentListType: ApplicationConstants.ContentListType? = null
    private var contentListFilterType: ApplicationConstants.ContentListFilterType? = null
    private var apiUrl: String? = null
    private var initiativeTagId: String? = null
    private var shortListType: ApplicationConstants.ShortListType? = null
    private var needsRefresh: Boolean = true
    protected var feedType: ApplicationConstants.FeedType? = null
    /**
     * Set in onCreate only when the parent fragment implements PullToRefreshStateHandler; while it
     * is set, the built-in pull refresh is disabled and the top-of-list state goes to the parent
     * instead.
     */
    private var pullToRefreshHandler: PullToRefreshStateHandler? = null
    private lateinit var mClickHandler: BaseArticleCardClickHandler
    private lateinit var mActionBarClickHandler: ActionBottomBarClickHandler
    /**
     * Assigned from rememberLazyListState on each composition of baseFeedFragmentComposeView;
     * updatePullToRefresh and scrollToPosition read it afterwards.
     */
    private lateinit var mListScrollState: LazyListState
    /**
     * Composition scope used by scrollToPosition to run the suspending scroll; scrollToPosition
     * does nothing until this is set.
     */
    private lateinit var mScope: CoroutineScope
    /**
     * Set during composition; refreshFeed reads it without a check, so that call must come after
     * the feed has composed once.
     */
    lateinit var mLazyPagingItems: LazyPagingItems<BaseCardModel>
    /**
     * Drives the pull-refresh indicator; written by the pull callback and, when there is no parent
     * handler, by the load-state sync in BaseContentList.
     */
    private val refreshState = mutableStateOf(false)
    /**
     * Writable source of per-card error events, handed out through getMutableStateFlow; cards only
     * receive the read-only view below.
     */
    private val readOnlyState: MutableStateFlow<SubmitAnswerEvent?> = MutableStateFlow(null)
    private val liveData: StateFlow<SubmitAnswerEvent?> = readOnlyState.asStateFlow()

    lateinit var mViewModel: BaseFeedsViewModel

    companion object

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BaseContentList(
        modifier: Modifier,
        scrollState: LazyListState,
        lazyPagingItems: LazyPagingItems<BaseCardModel>
    ) {

        val pullRefreshModifier =
            Modifier.fillMaxSize().padding(top = 8.dp).testTag(feedFilter?.type ?: "COMMON")
        // remember keeps the fragment's own MutableState, so reading value here makes this
        // composable recompose when refreshState changes.
        val refreshing = remember { refreshState }
        // A pull marks refreshing at once and asks paging to reload from the first page; the
        // load-state sync below clears the flag once the reload stops loading.
        val state = rememberPullRefreshState(refreshing = refreshing.value, onRefresh = {
            refreshState.value = true
            lazyPagingItems.refresh()
        })
        // with a parent handler the scroll position is reported to it and the built-in pull refresh is disabled
        val connection = pullToRefreshHandler?.let {
            // remember without keys keeps the first connection, bound to the first handler and
            // scroll state, across recompositions.
            val nestedScrollConnection = remember {
                BaseContentListNestedScrollConnection(
                    it,
                    scrollState
                )
            }
            pullRefreshModifier.nestedScroll(nestedScrollConnection)
        } ?: pullRefreshModifier

        // Guests get a 70 dp top gap; requireActivity needs the fragment to be attached.
        val topOffset = if (SessionManager.isGuest(requireActivity())) 70.dp else 0.dp
        // pullRefresh is enabled only without a parent handler, so just one of the two refresh
        // paths is active at a time.
        val permissionModifier = modifier
            .fillMaxWidth()
            .padding(top = topOffset)
            .pullRefresh(state, enabled = pullToRefreshHandler == null)
            .testTag("content_view")
            .background(colorResource(id = R.color.grey_1))
        Box(
            permissionModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The same dimension serves as the list's content padding and as the gap between
            // cards.
            val padding = getDimen(R.dimen.explore_channels_first_decoration)
            val uiState = mViewModel.uiState.collectAsState()
            // Renders the view that matches uiState; the two inline lambdas build the
            // empty-content view and the guest view.
            ComposableMultiStateView(
                uiState,
                BaseFeedsFragmentLambdas.feedsLoadingView,
                BaseFeedsFragmentLambdas.errorView,
                BaseFeedsFragmentLambdas.blankContentView,
                {
                    // These defaults stay for COMMON and DEEP_LINK feeds and for the initiative
                    // see-all list.
                    var imageRes = R.drawable.empty_content_view
                    var secondaryText = R.string.empty_contentview_secondary
                    var primaryText = R.string.empty_contentview_primary
                    // Example: a CONTENT_LIST feed with id "bookmarks" and filter ALL shows the
                    // bookmark image with the default texts. Any other filter, null included, also
                    // swaps in the full-list bookmark texts. Other lists show the recent-activity
                    // set.
                    if (feedType != ApplicationConstants.FeedType.COMMON && feedType != ApplicationConstants.FeedType.DEEP_LINK) {
                        if (getContentListId() == "bookmarks") {
                            if (contentListFilterType != ApplicationConstants.ContentListFilterType.ALL) {
                                primaryText = R.string.no_bookmarks_full_list
                                secondaryText = R.string.no_bookmarks_secondary_full_list
                            }
                            imageRes = R.drawable.empty_state_bookmark
                        } else if (getContentListId() != "ADV:InitiativeActivity:seeall") {
                            primaryText = R.string.no_recent_activity
                            secondaryText = R.string.no_recent_activity_secondary
                            imageRes = R.drawable.empty_state_recent_activity
                        }
                    }
                    ComposableInfoWithActionModeView(
                        imageRes,
                        stringResource(primaryText),
                        stringResource(secondaryText),
                        modifier = Modifier.testTag("empty_view")
                    )
                },
                {
                    DiscoverGuestState(
                        R.drawable.channels_empty,
                        stringResource(R.string.explore_tab_guest_title),
                        stringResource(R.string.explore_tab_guest_description_topic),
                        if (SessionManager.isGuest(LocalContext.current)) {
                            stringResource(R.string.join_now)
                        } else {
                            stringResource(R.string.complete_registration)
                        },
                        {
                            // Opens the login screen with the fragment's context and records the
                            // tap.
                            startActivity(LoginActivity.newIntent(context))
                            BehaviorAnalytics.trackSimpleEvent("ADV:JoinNow:tap")
                        }
                    )
                },
            ).Render()
            // Impressions are tracked against this scroll state with a
            // VisibilityPercentImpressionValidator set to 0.9; each card reports its index as the
            // analytics position.
            val impressionState = scrollState.rememberImpressionState {
                addValidator(VisibilityPercentImpressionValidator(0.9f))
            }
            // With a parent handler, connection carries the nested-scroll hook; otherwise it is
            // the plain pull-refresh modifier.
            LazyColumn(
                modifier = connection,
                state = scrollState,
                contentPadding = PaddingValues(padding),
                verticalArrangement = Arrangement.spacedBy(padding),
            ) {

                // Example: a pull while cards are shown gives a Loading refresh with view state
                // CONTENT, so the spinner shows. A first load with no items is in the LOADING
                // state, so the spinner stays hidden and the loading view is used instead.
                if (pullToRefreshHandler == null) {
                    refreshState.value =
                        lazyPagingItems.loadState.refresh is LoadState.Loading && uiState.value.viewState != ComposableMultiStateView.ViewState.VIEW_STATE_LOADING
                }

                // This block sits in the LazyColumn content lambda, so it runs again each time
                // that content is rebuilt and keeps the view model's UI state in step with paging.
                lazyPagingItems.loadState.apply {
                    // report load errors
                    if (refresh is LoadState.Error || append is LoadState.Error) {

                        // A refresh error wins over an append error when both are present.
                        val error =
                            (refresh as? LoadState.Error)?.error
                                ?: (append as? LoadState.Error)?.error

                        // Cards already loaded stay on screen when a later page fails; the full
                        // error view replaces only an empty list.
                        if (lazyPagingItems.itemCount > 0) {
                            mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT)
                        } else {
                            mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_ERROR)
                        }

                        error?.let {
                            // reportError picks the snackbar for the error type.
                            reportError(error)
                        }

                    } else if (refresh is LoadState.Loading) {
                        /**
                         * show loading place holder when there are no items yet
                         */
                        if (lazyPagingItems.itemCount < 1) {
                            mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_LOADING)
                        } else {
                            mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT)
                        }

                    } else if (refresh is LoadState.NotLoading) {

                        // The empty view needs both the end of pagination and zero items; a first
                        // page that returns nothing gives itemCount 0 with the end reached.
                        if (append.endOfPaginationReached && lazyPagingItems.itemCount < 1) {
                            mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_EMPTY)
                        } else {

                            // When there are no items and the refresh has not reached the end, the
                            // state is left as it was.
                            if (lazyPagingItems.itemCount > 0) {
                                mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT)
                            } else if (refresh.endOfPaginationReached) {
                                mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_EMPTY)
                            }
                        }
                    }
                }

                // Cards are emitted only in the content state; in other states the list stays
                // empty and the multi-state view above shows instead.
                if (uiState.value.viewState == ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT) {
                    // Keys are the positions themselves, so a card keeps its key only while its
                    // index does not change.
                    items(
                        count = lazyPagingItems.itemCount,
                        key = { index -> index },
                    ) { index ->

                        val model = lazyPagingItems[index]
                        // A null model, such as a page placeholder not yet loaded, renders
                        // nothing.
                        model?.let {
                            Box(modifier = Modifier.impression(
                                key = index,
                                impressionState = impressionState,
                                onImpression = {
                                    /**
                                     * Track card views when impression detected in view port.
                                     */
                                    FeedAnalytics().trackCardView(
                                        model = model,
                                        itemType = feedCard,
                                        category = channelId,
                                        position = index
                                    )
                                })) {
                                // Every card gets the shared click handlers and the read-only
                                // error flow, so events pushed into readOnlyState reach each
                                // rendered card.
                                GetViewForCard(
                                    baseCardModel = it,
                                    position = index,
                                    clickHandler = mClickHandler,
                                    cardErrorState = liveData,
                                    actionBarClickHandler = mActionBarClickHandler
                                )
                            }
                        }
                    }

                    // Shows a footer animation while the next page loads.
                    if (lazyPagingItems.loadState.append == LoadState.Loading) {
                        item {
                            DotsPulsing()
                        }
                    }

                }

            }

            // The indicator is always placed; it shows when refreshState is true, and in the shown
            // code only the pull callback and the no-handler branch above change that flag.
            PullRefreshIndicator(
                refreshing = refreshState.value,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = colorResource(id = R.color.actionbar_tab_text)
            )

        }
    }

    @Composable
    fun baseFeedFragmentComposeView() {
        // These assignments run again on each composition, but remember returns the same scope and
        // state, so calls made outside composition use the live objects.
        mScope = rememberCoroutineScope()
        mListScrollState = rememberLazyListState()

        // When feedType is null nothing is composed; onViewCreated sets the error state for that
        // case.
        feedType?.let {

            // Paging flow for this feed type
            val flowItems = createFlow(it)

            //collect and render in LazyColumn
            val lazyPagingItems = flowItems.collectAsLazyPagingItems()
            this.mLazyPagingItems = lazyPagingItems

            BaseContentList(modifier = Modifier, mListScrollState, mLazyPagingItems)
        }

    }

    /**
     * Passes a refreshing flag to the parent. It is true while the fragment is not resumed. It is
     * also true in the empty or error states, where a FeedScrollEvent(true, true) is posted as
     * well. Otherwise it is true only at the very top of the list: index 0 with offset 0 gives
     * true, and index 0 with offset 40 gives false.
     */
    fun updatePullToRefresh() {
        if (!isResumed) {
            pullToRefreshHandler?.setRefreshing(true)
            return
        }

        if (mViewModel.uiState.value.viewState == ComposableMultiStateView.ViewState.VIEW_STATE_EMPTY || mViewModel.uiState.value.viewState == ComposableMultiStateView.ViewState.VIEW_STATE_ERROR) {
            EventBus.getDefault().post(FeedScrollEvent(true, true))
            pullToRefreshHandler?.setRefreshing(true)
        } else {

            pullToRefreshHandler?.setRefreshing(
                mListScrollState.firstVisibleItemIndex < 1
                        && mListScrollState.firstVisibleItemScrollOffset == 0
            )

        }
    }


    /**
     * Callers can push SubmitAnswerEvent values, and every rendered card observes them through
     * liveData.
     */
    fun getMutableStateFlow() = readOnlyState

    fun getFeedFilter() = feedFilter

    abstract fun getContentListId(): String

    /**
     * The filter and short-list types are passed as their enum names, the short-list name
     * lowercased. Any feed type other than CONTENT_LIST and DEEP_LINK goes to the generic feed
     * flow, with a converter built for this list, channel and profile.
     */
    fun createFlow(type: ApplicationConstants.FeedType) =
        when (type) {
            ApplicationConstants.FeedType.CONTENT_LIST -> {
                mViewModel.getContentListFlow(
                    contentListType,
                    getContentListId(),
                    profileId,
                    contentListFilterType?.name,
                    apiUrl,
                    shortListType?.name?.lowercase(),
                    initiativeTagId
                )
            }
            ApplicationConstants.FeedType.DEEP_LINK -> {
                mViewModel.getDeepLinkFlow(profileId, getContentListId(), feedItem)
            }
            else -> {
                mViewModel.getFeedFlow(
                    feedFilter,
                    channelId,
                    getContentListId(),
                    profileId,
                    feedModelConverter = FeedModelConverter(activity, getContentListId(), channelId, profileId)
                )
            }
        }


    /**
     * Both handlers share the view model's disposables and hold the view lifecycle owner through a
     * WeakReference. viewLifecycleOwner throws before the view exists, so this runs from
     * onViewCreated.
     */
    fun initClickHandlers() {
        mClickHandler = BaseArticleCardClickHandler(
            activity, channelId, getContentListId(), profileId, mViewModel.disposables,
            WeakReference(viewLifecycleOwner)
        )

        mActionBarClickHandler = ActionBottomBarClickHandler(
            activity = activity,
            screenName = profileId,
            feedLocation = channelId,
            listLocation = getContentListId(),
            disposables = mViewModel.disposables,
            callback = WeakReference(viewLifecycleOwner)
        )

    }

    /**
     * Publishes an empty message only when the handler exists and its current message is
     * non-blank; otherwise nothing changes.
     */
    fun clearActionBarText() {
        if (this::mActionBarClickHandler.isInitialized) {
            if (mActionBarClickHandler.liveData.value.isNullOrBlank().not()) {
                mActionBarClickHandler.publishMessage("")
            }
        }

    }

    /**
     * Does nothing while a refresh or append is loading. refresh = true retries the failed load,
     * as the retry snackbar does; false reloads from the first page.
     */
    fun refreshFeed(refresh: Boolean) {
        val loadState = mLazyPagingItems.loadState
        if (loadState.refresh !is LoadState.Loading && loadState.append !is LoadState.Loading) {
            if (refresh) {
                mLazyPagingItems.retry()
            } else {
                mLazyPagingItems.refresh()
            }
        }
    }

    fun scrollToPosition(position: Int) {
        if (this::mScope.isInitialized) {
            mScope.launch {
                mListScrollState.scrollToItem(position, 0)
            }
        }
    }

    /**
     * Every error, null included, is logged first; only Volley errors lead to a snackbar.
     */
    fun reportError(error: Throwable?) {

        Timber.tag("send_to_datadog").d(error)

        error?.let {
            // NoConnectionError is a subclass of VolleyError, so it must be tested first to get
            // the no-connection snackbar instead of the retry one.
            if (it is NoConnectionError) {
                activity?.let { fActivity -> SnackBarUtils.showNoConnectionSnackBar(WeakReference(fActivity), false) }
            } else if (it is VolleyError) {
                activity?.let { fActivity ->
                    SnackBarUtils.showRetrySnackBar(
                        WeakReference(fActivity),
                        { refreshFeed(refresh = true) },
                        R.string.network_timeout,
                        -2
                    )
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With neither saved state nor arguments, nothing is restored and the view model is not
        // created.
        if (savedInstanceState == null && arguments == null) {
            return
        }

        // The view model is scoped to this fragment.
        mViewModel = ViewModelProvider(this).get(BaseFeedsViewModel::class.java)

        /**
         * restore saved state, falling back to the fragment arguments
         */
        restoreArguments(savedInstanceState ?: arguments)

        /**
         * setting way to communicate with parent if attached
         */
        parentFragment?.let {
            // Only a parent implementing PullToRefreshStateHandler takes over refresh; otherwise
            // the built-in pull refresh stays active.
            if (it is PullToRefreshStateHandler) {
                pullToRefreshHandler = it
            }
        }

    }

    /**
     * Reads the same keys that onSaveInstanceState writes, so it works for both fresh arguments
     * and restored state.
     */
    private fun restoreArguments(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            feedFilter =
                it.getParcelable(FeedFilter::class.java.simpleName)
            profileId = it.getString("profile_id")
            channelId = it.getString("channel_id")
            feedId = it.getString("feed_id")
            contentListType = it.getSerializable("content_list_type") as ApplicationConstants.ContentListType?
            contentListFilterType = it.getSerializable("filter_type") as ApplicationConstants.ContentListFilterType?
            profileId = it.getString("user_id") ?: it.getString("profile_id")
            apiUrl = it.getString("api_url")
            shortListType = it.getSerializable("shorts_list_type") as ApplicationConstants.ShortListType?
            feedType = it.getSerializable("feed_type") as ApplicationConstants.FeedType?
            feedCard = it.getString("feed_card")
            feedItem = it.getString("feed_item")
            initiativeTagId = it.getString("initiative_tag_id")
        }
    }


    override fun onResume() {
        super.onResume()
        // All cached feed entries are dropped on each resume.
        Cache.getInstance().feedCache.evictAll()
    }

    /**
     * Writes each field that restoreArguments reads back under its matching key.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        outState.putString("feed_id", feedId)
        outState.putString("feed_item", feedItem)
        outState.putSerializable("content_list_type", contentListType)
        outState.putSerializable("filter_type", contentListFilterType)
        outState.putString("user_id", profileId)
        outState.putString("profile_id", profileId)
        outState.putString("api_url", apiUrl)
        outState.putSerializable("shorts_list_type", shortListType)
        outState.putParcelable(FeedFilter::class.java.simpleName, feedFilter)
        outState.putString("profile_id", profileId)
        outState.putString("channel_id", channelId)
        outState.putString("feed_card", feedCard)
        outState.putSerializable("feed_type", feedType)
        outState.putSerializable("initiative_tag_id", initiativeTagId)

        super.onSaveInstanceState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsRefresh = true

        // Click handlers are built only for a known feed type; without one, the UI goes straight
        // to the error state and the compose view renders nothing.
        if (feedType != null) {
            initClickHandlers()
        } else {
            mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_ERROR)
        }


    }


}
