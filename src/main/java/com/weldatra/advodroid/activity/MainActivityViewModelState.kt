/*
 * Immutable internal state that starts out loading. withLoading returns a changed copy, and
 * toUiState maps the state to the loading UI variant.
 */
package com.weldatra.advodroid.activity

internal data class MainActivityViewModelState(
    val loading: Boolean = true,
) {
    fun withLoading(loading: Boolean): MainActivityViewModelState {
        return copy(
            loading = loading,
        )
    }

    fun toUiState(): MainActivityUiState {
        return MainActivityUiState.MainActivityLoading(loading = loading)
    }
}
