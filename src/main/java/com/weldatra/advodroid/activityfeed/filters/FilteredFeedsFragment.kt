/*
 * Shows a feed narrowed either by a deep link to one card or by a FeedFilter with profile and
 * channel ids, drawn in Compose on top of the base feed content. The factory methods store that
 * choice in the arguments bundle, and getContentListId reads the feed type to pick the list key.
 * The fragment registers on the EventBus in onViewCreated and unregisters in onDestroyView, so its
 * handlers receive events between those two calls. Those handlers either reload the feed or push a
 * failed answer submission into the shared state flow. Guests also get a join bar drawn over the
 * feed.
 */
package com.weldatra.advodroid.activityfeed.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.FeedFilter
import com.weldatra.advodroid.events.SubmitAnswerEvent
import com.weldatra.advodroid.events.UpdateFeedEvent
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.userprofile.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class FilteredFeedsFragment : Hilt_FilteredFeedsFragment() {
    companion object {

        @JvmStatic
        fun newDeepLinkFragment(feedItemId: String?, feedCardId: String?): FilteredFeedsFragment {
            // Either id may be null; DEEP_LINK makes getContentListId take the card branch instead
            // of the filter branch.
            val args: Bundle = Bundle().apply {
                putString("feed_item", feedItemId)
                putString("feed_card", feedCardId)
                putSerializable("feed_type", ApplicationConstants.FeedType.DEEP_LINK)
            }
            return FilteredFeedsFragment().apply {
                arguments = args
            }
        }

        @JvmStatic
        fun newFeedFilterFragment(
            feedFilter: FeedFilter?,
            profileId: String?,
            channelId: String?
        ): FilteredFeedsFragment {
            val args: Bundle = Bundle().apply {
                // The filter is stored under the FeedFilter class's simple name, so any reader
                // must use that same key.
                putParcelable(FeedFilter::class.java.simpleName, feedFilter)
                putString("profile_id", profileId)
                putString("channel_id", channelId)
                // COMMON makes getContentListId use the filter's type as the list key.
                putSerializable("feed_type", ApplicationConstants.FeedType.COMMON)
            }
            return FilteredFeedsFragment().apply {
                arguments = args
            }
        }

        /**
         * The bundle is used unchanged and no feed_type is added, so the caller decides what it
         * contains.
         */
        fun newInstance(args: Bundle?): FilteredFeedsFragment {
            val fragment = FilteredFeedsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentListId(): String {
        // COMMON yields the filter's type, or "" when the filter or its type is null; every other
        // type yields feedCard, or "". For example, a deep link with a null card gives "".
        return if (feedType == ApplicationConstants.FeedType.COMMON) getFeedFilter()?.type ?: "" else feedCard ?: ""
    }

    fun onRefreshComplete(refreshed: Boolean) {
        // The feed is reloaded without forcing a refresh, and only a failed refresh with at least
        // one loaded item scrolls back to the top.
        refreshFeed(refresh = false)
        if (!refreshed && mLazyPagingItems.itemCount > 0) {
            scrollToPosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The nested-scroll interop connection lets the Compose feed share scroll events with
        // View-based parents that scroll.
        return ComposeView(requireContext()).apply {
            setContent {
                Surface(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    Box {
                        baseFeedFragmentComposeView()
                        // The join bar shows only while the member is a guest.
                        // It sits in the Box after the feed, so it draws on top of it.
                        if (SessionManager.isGuest(requireActivity())) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.grey_1))
                            ) {
                                // A tap opens the login screen first and then records the tap
                                // under a fixed analytics name.
                                Button(
                                    onClick = {
                                        startActivity(LoginActivity.newIntent(requireActivity()))
                                        BehaviorAnalytics.trackSimpleEvent("ADV:JoinNow:tap")
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = colorResource(id = R.color.user_profile_see_all),
                                    ),
                                    shape = RectangleShape,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(dimensionResource(id = R.dimen.medium_padding)),
                                    elevation = null
                                ) {
                                    Text(text = stringResource(id = R.string.join_now))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so no events reach this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: UpdateFeedEvent) {
        // Only events that are not forced and ask for progress cause a reload; all other
        // UpdateFeedEvents are ignored here.
        if (!event.force && event.showProgress) {
            refreshFeed(refresh = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering after super means events arrive only once the view exists.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    @MainThread
    fun onEvent(event: SubmitAnswerEvent) {
        // Only FAILURE statuses are published, and each one replaces the whole state flow value
        // with the event itself.
        if (event.status == ApplicationConstants.Status.FAILURE)
            getMutableStateFlow().update {
                event
            }
    }
}
