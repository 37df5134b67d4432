/*
 * UI state for the main activity; its only variant carries the loading flag.
 */
package com.weldatra.advodroid.activity

sealed interface MainActivityUiState {
    val loading: Boolean

    data class MainActivityLoading(
        override val loading: Boolean,
    ) : MainActivityUiState
}
