package com.weldatra.advodroid.activityfeed.fragments

import androidx.annotation.StringRes
import androidx.paging.compose.LazyPagingItems
import com.weldatra.advodroid.explore.ComposableMultiStateView.MultiStateViewUiState
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState
import com.weldatra.advodroid.ui.RefreshViewUiState

/**
 * This is the ui state of the Base Feeds screen.
 * Contains information that tells Compose what to map to the UI.
 */
interface BaseFeedsUiState : MultiStateViewUiState, RefreshViewUiState {

    /**
     * @param feeds paging data.
     */
    data class BaseFeedsState(
        override var multistateViewState: ViewState,
        var feeds: LazyPagingItems<*>? = null,
        val isSessionGuest: Boolean,
        @StringRes
        var exploreChannelError: Int? = null,
        var refreshState: Boolean = false
    ) : BaseFeedsUiState {
        override val isRefreshing: Boolean
            get() = refreshState
    }
}
