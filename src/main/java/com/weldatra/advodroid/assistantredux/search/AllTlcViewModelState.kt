/*
 * Keeps the TLC item list and wraps it into the AllTlcItems UI state for display.
 */
package com.weldatra.advodroid.assistantredux.search

data class AllTlcViewModelState (
    val tlcItems: List<Any> = emptyList(),
    ){

    fun toUiState(): AllTlcUiState {
        return AllTlcUiState.AllTlcItems(
            tlcItems = tlcItems)
    }
}
