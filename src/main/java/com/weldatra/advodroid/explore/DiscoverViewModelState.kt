package com.weldatra.advodroid.explore

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

/**
 * What DiscoverViewModel knows: the view state, the channel cards, whether channels were already
 * shown, and whether the member is a guest (or still registering), who sees the guest view.
 */
data class DiscoverViewModelState(
    val viewState: ComposableMultiStateView.ViewState = ComposableMultiStateView.ViewState.VIEW_STATE_LOADING,
    val userChannels: List<ExploreChannelCardModel> = emptyList(),
    val hasExported: Boolean = false,
    val isGuest: Boolean = StateManager.programMembershipStatus == "guest" ||
            StateManager.programMembershipStatus == "registering",
) {
    /** The pull-to-refresh indicator shows while a refresh runs over channels already shown. */
    fun toUiState(): DiscoverUiState = DiscoverUiState.DiscoverState(
        multistateViewState = viewState,
        channels = userChannels,
        isSessionGuest = isGuest,
        refreshState = hasExported && viewState == ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT,
    )
}
