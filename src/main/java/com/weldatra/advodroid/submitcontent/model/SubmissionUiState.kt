/*
 * The read-only state the submissions screen renders. SubmissionState is its only implementation:
 * stats returns the stored response, isRefreshing returns refreshState, and the multistate view
 * state and colleague post text are carried directly. Because the interface is sealed, a when over
 * it needs no else branch.
 */
package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.api.model.SubmissionStatsResponse
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.ui.RefreshViewUiState

/**
 * A submission UI state contains everything the screen needs for the screen to be rendered
 */
sealed interface SubmissionUiState : ComposableMultiStateView.MultiStateViewUiState, RefreshViewUiState {
    val stats: SubmissionStatsResponse?
    val colleaguesPostsCount: String
    data class SubmissionState(
        override var multistateViewState: ComposableMultiStateView.ViewState,
        var response: SubmissionStatsResponse? = null,
        var error: Int? = null,
        var refreshState: Boolean = false,
        override var colleaguesPostsCount: String = ""
    ) : SubmissionUiState {
        override val stats: SubmissionStatsResponse?
            get() = response

        override val isRefreshing: Boolean
            get() = refreshState
    }
}
