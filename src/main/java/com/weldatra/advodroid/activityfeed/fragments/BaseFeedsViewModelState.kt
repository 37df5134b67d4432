/*
 * The immutable state of the feed view model, which toUiState turns into what the screen draws.
 */
package com.weldatra.advodroid.activityfeed.fragments

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.SubmitSummaryResponse
import com.weldatra.advodroid.explore.ComposableMultiStateView

/**
 * What BaseFeedsViewModel knows about the feed screen; assistantUrl and submissionSummary are kept
 * across view state changes.
 */
data class BaseFeedsViewModelState(
    val viewState: ComposableMultiStateView.ViewState = ComposableMultiStateView.ViewState.VIEW_STATE_LOADING,
    val assistantUrl: String? = null,
    val submissionSummary: SubmitSummaryResponse? = null,
) {
    /**
     * Only the view state and the guest flag reach the UI. The flag is read from StateManager at
     * call time and is true only for the exact string "guest".
     */
    fun toUiState(): BaseFeedsUiState = BaseFeedsUiState.BaseFeedsState(
        multistateViewState = viewState,
        isSessionGuest = StateManager.programMembershipStatus == "guest",
    )
}
