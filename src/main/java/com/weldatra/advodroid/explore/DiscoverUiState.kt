/*
 * State for the Discover screen, joining the multi-state view's state with refresh state.
 * DiscoverState holds the channels, the guest flag, an optional error code and the refresh flag.
 */
package com.weldatra.advodroid.explore

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import com.weldatra.advodroid.ui.RefreshViewUiState

interface DiscoverUiState :
    ComposableMultiStateView.MultiStateViewUiState,
    RefreshViewUiState {

    data class DiscoverState(
        override var multistateViewState: ComposableMultiStateView.ViewState,
        override var channels: List<ExploreChannelCardModel> = arrayListOf(),
        val isSessionGuest: Boolean,
        var exploreChannelError: Int? = null,
        var refreshState: Boolean = false,
    ) : DiscoverUiState {
        /**
         * isRefreshing reads refreshState, so setting that var changes what the refresh view sees.
         */
        override val isRefreshing: Boolean
            get() = refreshState
    }

    val channels: List<ExploreChannelCardModel>
}
