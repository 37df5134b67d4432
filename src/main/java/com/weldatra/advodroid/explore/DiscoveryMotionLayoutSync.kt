package com.weldatra.advodroid.explore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Copies the checked flag from the UI state into the local mutable state, so the UI state wins.
 */
fun syncChecked(state: State<DiscoverUiState>, isChecked: MutableState<Boolean>) {
    isChecked.setChecked(
        newChecked = state.value.isChecked
    )
}
