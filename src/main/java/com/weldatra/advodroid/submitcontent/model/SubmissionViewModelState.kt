package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.api.model.SubmissionStatsResponse
import com.weldatra.advodroid.explore.ComposableMultiStateView

/**
 * Internal model class that encapsulates the entire viewmodelstate
 *
 * This is mutated UI state in which all the state is collected and then collapsed into
 * [SubmissionUiState]
 */
internal data class SubmissionViewModelState(
    private var multistateViewState: ComposableMultiStateView.ViewState = ComposableMultiStateView.ViewState.VIEW_STATE_LOADING,
    var response: SubmissionStatsResponse? = null,
    private var refreshState : Boolean = false,
    private var colleaguesPostsCount: String = ""
) {

    /**
     * Converts this [SubmissionViewModelState] into the
     * [SubmissionUiState] used to drive the UI.
     */
    fun toUiState(): SubmissionUiState {
        // The error field is not carried over, so it is always null in the UI state produced here.
        return SubmissionUiState.SubmissionState(
            multistateViewState = multistateViewState,
            response = response,
            refreshState = refreshState,
            colleaguesPostsCount = colleaguesPostsCount
        )
    }
}
