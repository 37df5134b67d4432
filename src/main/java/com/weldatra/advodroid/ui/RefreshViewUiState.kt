/*
 * Exposes whether a view's UI state is currently refreshing.
 */
package com.weldatra.advodroid.ui

interface RefreshViewUiState {
    val isRefreshing: Boolean
}
