/*
 * Holds the shortcut list state for the screen, plus a separate LiveData of search results from
 * the assistant repository. Items set through updateItems go into a mutable state flow, which is
 * mapped to UI state and exposed as uiState. loadTlcLiveData must run before getTlcLiveData,
 * because the LiveData field is lateinit and reading it first throws.
 */
package com.weldatra.advodroid.assistantredux.search

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * ViewModel holding the TLC shortcut items shown in the all-shortcuts list.
 */
@HiltViewModel
class AllTlcLinksViewModel @Inject constructor(
    private val mAssistantRepository: AssistantRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(AllTlcViewModelState())
    /**
     * Collection runs in viewModelScope from creation until the ViewModel is cleared, and the
     * mapped current state serves as the initial value.
     */
    val uiState: StateFlow<AllTlcUiState> = _state.map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _state.value.toUiState())

    private lateinit var mTlcLiveData: LiveData<List<SCTLCItemDataModel>>

    fun getTlcLiveData() = mTlcLiveData

    fun loadTlcLiveData(sctlcScreenName: String?) {
        mTlcLiveData = mAssistantRepository.observeSearchResults(
            StateManager.appStateSecondaryIdentifier,
            sctlcScreenName,
            null,
            null
        )
    }

    /**
     * Replaces the whole list rather than appending to it; copy keeps the state's other fields.
     */
    fun updateItems(tlcItems: List<Any>) {
        _state.update { it.copy(tlcItems = tlcItems) }
    }
}
