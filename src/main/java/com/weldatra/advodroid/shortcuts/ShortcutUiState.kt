/*
 * Describes what the shortcut detail screen shows. It combines a multi-state view state, a
 * refreshing flag and an optional data model. ShortcutState is the concrete state and implements
 * equality, hashing and toString by hand over its three constructor values. Two states built from
 * equal values therefore compare equal and hash alike.
 */
package com.weldatra.advodroid.shortcuts

import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.shortcuts.models.ShortcutDataModel
import com.weldatra.advodroid.ui.RefreshViewUiState

interface ShortcutUiState : ComposableMultiStateView.MultiStateViewUiState,
    RefreshViewUiState {
    /**
     * May be null, and equals and hashCode handle that case.
     */
    val dataModel: ShortcutDataModel?

    class ShortcutState(
        override val multistateViewState: ComposableMultiStateView.ViewState,
        private val refreshState: Boolean,
        override val dataModel: ShortcutDataModel?
    ) : ShortcutUiState {
        // Exposes the private constructor flag through the RefreshViewUiState contract.
        override val isRefreshing: Boolean
            get() = refreshState

        // Only another ShortcutState can be equal, and then only when all three values match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShortcutState) return false

            if (multistateViewState != other.multistateViewState) return false
            if (refreshState != other.refreshState) return false
            if (dataModel != other.dataModel) return false

            return true
        }

        // Combines the three values with the usual multiplier of 31; a null dataModel contributes
        // 0.
        override fun hashCode(): Int {
            var result = multistateViewState.hashCode()
            result = 31 * result + refreshState.hashCode()
            result = 31 * result + (dataModel?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ShortcutState(multistateViewState=$multistateViewState, refreshState=$refreshState, dataModel=$dataModel)"
        }
    }
}
