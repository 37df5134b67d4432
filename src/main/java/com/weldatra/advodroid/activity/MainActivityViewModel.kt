/*
 * Keeps the activity's loading flag in a private MutableStateFlow and exposes it as a read-only
 * StateFlow of UI state. Calls to setLoading replace the state atomically through update, and the
 * mapped flow republishes the converted value.
 */
package com.weldatra.advodroid.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class MainActivityViewModel: ViewModel() {

    private val state: MutableStateFlow<MainActivityViewModelState> = MutableStateFlow(
        MainActivityViewModelState()
    )

    /**
     * Because sharing starts eagerly with the current state already converted, uiState holds a
     * value before anyone collects it.
     */
    val uiState: StateFlow<MainActivityUiState> = state
        .map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.toUiState()
        )

    fun setLoading(loading: Boolean) {
        state.update {
            it.withLoading(loading)
        }
    }
}
