/*
 * Shows a Compose screen of channel cards whose state comes from DiscoverViewModel and is
 * refreshed on pull, on reconnection and on forced feed updates. onCreate obtains the view model,
 * calls init, sets content that collects uiState, and collects refreshErrorState while started to
 * turn error codes into snackbars. EventBus registration in onCreate and unregistration in
 * onDestroy bound when the two @Subscribe handlers can run. A follow toggle changes the card model
 * in place and then hands the new state to the view model twice, once as a status update and once
 * as a queued job.
 */
package com.weldatra.advodroid.explore

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.api.network.ConnectivityState
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.events.ConnectivityChangeEvent
import com.weldatra.advodroid.events.UpdateFeedEvent
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
@DeepLink
class DiscoverActivity: Hilt_DiscoverActivity() {
    /**
     * Hilt fills this during super.onCreate, so it is ready before setContent. The guest view
     * reads it only for the topics feature flag.
     */
    @Inject
    lateinit var mCacheManager: CacheManager
    /**
     * Assigned at the start of onCreate, before content is set and before EventBus registration,
     * so every use below finds it initialised.
     */
    private lateinit var mViewModel: DiscoverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this activity, so a recreated activity gets the same view
        // model back, and init runs again on each onCreate.
        mViewModel = ViewModelProvider(this)[DiscoverViewModel::class.java]
        mViewModel.init()
        setContent {
            val uiState = mViewModel.uiState.collectAsState()
            DiscoverContentLayout(uiState)
        }
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes on return, so
            // snackbars only appear while the screen is visible. Null codes are skipped by the let
            // below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.refreshErrorState.collect {
                    it?.let {
                        dispatchUiEvent(it)
                    }
                }
            }
        }
        // Registered after the view model exists, since both event handlers call refreshChannels
        // on it.
        EventBus.getDefault().register(this)
        CommonTrackingUtil.trackOrganizationMenu("ADV:ExploreTab:load")
    }

    /**
     * When this activity is the task root, navigateUp is asked to take the user upward. True is
     * returned in both branches, so the press counts as handled even when nothing is done here.
     */
    override fun handleBackPress(): Boolean {
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUp(this)
        }
        return true
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ComposableMultiStateView picks the loading, error, content, empty or guest view from
     * uiState. The grid state is shared by the motion layout and the content list so both follow
     * the same scroll.
     */
    @Composable
    fun DiscoverContentLayout(uiState: State<DiscoverUiState>) {
        MotionLayoutWrapper {
            val gridState = rememberLazyGridState()
            val context = LocalContext.current
            DiscoveryMotionLayout(
                scrollState = gridState,
                uiState = uiState,
                scrollableBody = {
                    ComposableMultiStateView(
                        multiStateData = uiState,
                        loadingView = ComposableSingletonsDiscoverActivity.loadingView,
                        errorView = ComposableSingletonsDiscoverActivity.errorView,
                        contentView = {
                            val onFollowToggleClick = { exploreCardModel: ExploreChannelCardModel, index: Int ->
                                toggleFollowChannel(exploreCardModel, index)
                            }
                            val onExploreCardClick = { exploreCardModel: ExploreChannelCardModel, index: Int ->
                                context.startActivity(
                                    ChannelFeedActivity.createIntent(
                                        context, exploreCardModel.contentChannel.id,
                                        StateManager.profileId
                                    )
                                )
                                trackChannelTap(exploreCardModel)
                            }
                            DiscoverContentList(
                                modifier = Modifier,
                                gridState,
                                uiState,
                                onFollowToggleClick,
                                onExploreCardClick
                            )
                        },
                        emptyView = ComposableSingletonsDiscoverActivity.emptyView,
                        guestView = {
                            val guestDrawableRes = R.drawable.channels_empty
                            val guestTitleRes = stringResource(R.string.explore_tab_guest_title)
                            val guestMessageRes = if (mCacheManager.featureFlagCacheManager.isChannelsToTopicsEnabled) {
                                stringResource(R.string.explore_tab_guest_description_topic)
                            } else {
                                stringResource(R.string.explore_tab_guest_description)
                            }
                            val buttonTextRes = if (SessionManager.isGuest(this@DiscoverActivity)) {
                                stringResource(R.string.join_now)
                            } else {
                                stringResource(R.string.complete_registration)
                            }
                            val guestClickListener = {
                                if (SessionManager.isGuest(this@DiscoverActivity)) {
                                    BehaviorAnalytics.trackSimpleEvent("ADV:JoinNow:tap")
                                    startActivity(LoginActivity.newIntent(context))
                                } else {
                                    context.startActivity(
                                        MainActivity.createIntentForTab(context, "feed")
                                    )
                                }
                            }
                            DiscoverGuestState(
                                guestDrawableRes, guestTitleRes, guestMessageRes, buttonTextRes, guestClickListener
                            )
                        },
                    ).Render()
                },
                onBackPressed = {
                    onBackPressed()
                },
                onRefresh = {
                    mViewModel.refreshChannels()
                }
            )
        }
    }

    /**
     * One property set is built and sent under two event names. Nothing is sent when
     * contentChannel is null.
     */
    private fun trackChannelTap(exploreModel :ExploreChannelCardModel) {
        exploreModel.contentChannel?.let {
            val builder = BehaviorAnalytics.newBuilder().apply {
                addProperty(
                    "content_channel_id",
                    exploreModel.contentChannel.id
                )
                addProperty("content_channel_name", it.name)
                addProperty("location", exploreModel.location)
                addProperty(
                    "position", exploreModel.position
                )
                addProperty("profile_id", StateManager.profileId)
            }
            builder.build().track("ADV:ExploreChannel:tap")
            builder.build().track("ADV:ChannelTab:load")
        }
    }

    /**
     * The card's model is changed in place before the view model is called. The track event is
     * therefore built from the new follow state and follower count. The index is passed as text,
     * so position 3 becomes "3".
     */
    fun toggleFollowChannel(exploreModel: ExploreChannelCardModel, index :Int) {
        val isFollowing = exploreModel.contentChannel.isFollowingChannel
        exploreModel.contentChannel.isFollowingChannel = !isFollowing
        // Derived from the card's current value: a channel with 10 followers shows 11 after
        // following and 10 again after unfollowing.
        exploreModel.followerCount =  if(!isFollowing) exploreModel.followerCount.inc()  else exploreModel.followerCount.dec()
        val trackEvent = mViewModel.buildTrackEvent(exploreModel, index.toString())
        val channelId = exploreModel.contentChannel.id
        // Both calls receive the new state: a card that was not followed sends true to each.
        mViewModel.setFollowingStatus(channelId, !isFollowing)
        mViewModel.enqueueFollowJob(trackEvent, channelId, !isFollowing)
    }

    @Subscribe
    fun onEvent(event: ConnectivityChangeEvent) {
        // Only a change to CONNECTED triggers a refresh. Every other connectivity state is
        // ignored.
        if (event.newState == ConnectivityState.CONNECTED) {
            mViewModel.refreshChannels()
        }
    }

    @Subscribe
    fun onEvent(event: UpdateFeedEvent) {
        // A non-forced feed update leaves the channel list as it is.
        if (event.force) {
             mViewModel.refreshChannels()
        }
    }

    // Handles the error codes emitted by the view model's refreshError flow
    private fun dispatchUiEvent(uiEvent: Int) {
        // NO_CONNECTION shows an error snackbar. TIMEOUT and SERVER_ERROR share a retry snackbar
        // whose action calls refreshChannels again. Any other code shows nothing. The activity is
        // passed wrapped in a WeakReference in both cases.
        when (uiEvent) {
            ErrorHandler.NO_CONNECTION -> {
                SnackBarUtils.showErrorSnackbar(WeakReference(this@DiscoverActivity), true)
            }
            ErrorHandler.TIMEOUT,
            ErrorHandler.SERVER_ERROR -> {
                SnackBarUtils.showRetrySnackbar(WeakReference(this@DiscoverActivity)) { mViewModel.refreshChannels() }
            }
        }
    }

    companion object
}
