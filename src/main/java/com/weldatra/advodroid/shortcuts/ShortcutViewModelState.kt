/*
 * Holds the view state, refresh flag and fetched model. It starts as loading with no data until a
 * fetch fills it in.
 */
package com.weldatra.advodroid.shortcuts

import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.shortcuts.models.ShortcutDataModel

data class ShortcutViewModelState(
    val multistateViewState: ComposableMultiStateView.ViewState = ComposableMultiStateView.ViewState.VIEW_STATE_LOADING,
    val refreshState: Boolean = false,
    val dataModel: ShortcutDataModel? = null
) {

    /**
     * All three fields are passed through unchanged.
     */
    fun toUiState(): ShortcutUiState = ShortcutUiState.ShortcutState(
        multistateViewState, refreshState, dataModel
    )


}
