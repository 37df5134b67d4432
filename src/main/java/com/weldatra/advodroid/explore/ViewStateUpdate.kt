/*
 * Copies the view state out of the current UI state into the mutable state that drives what the
 * view displays.
 */
package com.weldatra.advodroid.explore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun updateViewState(
    viewModel: State<ComposableMultiStateView.MultiStateViewUiState>,
    state: MutableState<ComposableMultiStateView.ViewState>,
) {
    state.value = viewModel.value.viewState
}
