/*
 * Shows the users who liked a piece of content as a Compose screen hosted in a ComposeView.
 * onCreate restores the ids from saved state or the arguments, gets the view model, starts the
 * first load and then watches its error flow. onCreateView turns the view model's uiState into a
 * loading, error, empty or content view. The content view adds pull to refresh, a paging spinner,
 * profile opening with tracking, and forwarding of the search query. Pulling the list and tapping
 * the retry snackbar both end in mViewModel.refresh().
 */
package com.weldatra.advodroid.contentlists.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.contentlists.LikesListViewModel
import com.weldatra.advodroid.contentlists.LikesListLayout
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.userprofile.UserProfileActivity
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@AndroidEntryPoint
class LikesListFragment : Hilt_LikesListFragment() {

    /**
     * Set in onCreate and read by the Compose lambdas built in onCreateView, which the fragment
     * lifecycle runs after onCreate.
     */
    private lateinit var mViewModel: LikesListViewModel

    /**
     * Always returns false, so the toolbar is kept for this screen.
     */
    fun shouldSkipToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins after recreation, and the arguments are used on first creation. This
        // must run before load, which reads contentId and feedId.
        restoreState(savedInstanceState ?: arguments)

        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // is retained across configuration changes.
        mViewModel = ViewModelProvider(this)[LikesListViewModel::class.java]

        // The page size comes from an integer resource, so it can differ by resource
        // configuration.
        mViewModel.load(
            resources.getInteger(R.integer.feed_per_page_size),
            contentId,
            feedId
        )

        // repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels
        // on stop, so no snackbar is raised in the background. collectLatest drops an unfinished
        // handler when a newer error arrives, and null values are ignored.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.errorFlow.collectLatest { errorResponse ->
                    errorResponse?.let { showErrorSnackBar(it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Surface(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                ) {
                    // Handed over as a State, so ComposableMultiStateView recomposes and picks a
                    // view whenever uiState emits.
                    val uiState = mViewModel.uiState.collectAsState()
                    ComposableMultiStateView(
                        multiStateData = uiState,
                        contentView = {
                            // The refresh spinner shows from a pull until the refreshed page or
                            // an error arrives.
                            val refreshing = mViewModel.stateFlow.collectAsState().value.isRefreshing
                            val pullRefreshState = rememberPullRefreshState(refreshing, { mViewModel.refresh() })
                            Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                                // Receives the state, a handler for tapping a liker's card, and a
                                // callback that passes search text to setQuery.
                                LikesListLayout(
                                    uiState,
                                    { userModel: ReactionLikeCardDataModel ->
                                        if (EventQueue.getOrCreate()
                                                .isReady(EventQueue.debounceEvent)
                                        ) {
                                            // The intent is built on the application context
                                            // rather than this fragment's activity.
                                            val likesProfileClicked = UserProfileActivity.createIntent(
                                                WeldaTraApplication.getInstance(),
                                                userModel.userId
                                            )
                                            // An activity started from a non-activity context
                                            // needs FLAG_ACTIVITY_NEW_TASK.
                                            likesProfileClicked.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            val likesProfileClickedTrackEvent = FeedTrackEvent(
                                                null,
                                                null,
                                                userModel.userId
                                            )
                                            // The tapped card's contentId goes into channelId,
                                            // while profileId takes this screen's contentId.
                                            likesProfileClickedTrackEvent.channelId =
                                                userModel.contentId
                                            likesProfileClickedTrackEvent.profileId =
                                                contentId
                                            likesProfileClickedTrackEvent.name =
                                                userModel.userName

                                            WeldaTraApplication.getInstance()
                                                .startActivity(likesProfileClicked)
                                            CommonTrackingUtil.trackLikesProfile(
                                                likesProfileClickedTrackEvent
                                            )
                                        }
                                    },
                                    { mViewModel.setQuery(it) }
                                )
                                // While the next page loads, a spinner is drawn over the list in
                                // the same Box.
                                if (uiState.value.listState == LikesListViewModel.ListState.PAGINATING) {
                                    ContentLoadingView()
                                }

                                // Drawn last so it sits on top of the list, centred at the top.
                                PullRefreshIndicator(
                                    refreshing,
                                    pullRefreshState,
                                    Modifier.align(Alignment.TopCenter),
                                    contentColor = colorResource(id = R.color.actionbar_tab_text)
                                )
                            }
                        },
                        loadingView = { ContentLoadingView() },
                        errorView = LikesListFragmentComposables.errorView,
                        emptyView = LikesListFragmentComposables.emptyView
                    ).Render()
                }
            }
        }
    }

    /**
     * Other status codes get no snackbar. The activity is wrapped in a WeakReference before it is
     * handed to the snackbar helper.
     */
    private fun showErrorSnackBar(errorResponse: ApiErrorResponse) {
        // Only these two error codes offer a retry
        if (errorResponse.statusCode == ErrorHandler.NO_CONNECTION ||
            errorResponse.statusCode == ErrorHandler.TIMEOUT
        ) {
            SnackBarUtils.showRetrySnackBar(WeakReference(requireActivity())) {
                mViewModel.refresh()
            }
        }
    }
}
