/*
 * Keeps the settings screen's sections in a mutable state flow and publishes a UI state derived
 * from it. Calling updateSectionSettings stores the new sections and, in parallel, loads assistant
 * commands from the repository's live data. The first value that arrives is written straight into
 * the first item of the assistant tab, outside the state flow.
 */
package com.weldatra.advodroid.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

@HiltViewModel
class PrimarySettingsViewModel @Inject constructor(
    val assistantRepository: AssistantRepository
) : ViewModel() {
    @JvmField
    val settingsState = MutableStateFlow(SettingsViewModelState())

    /**
     * Each state is mapped through toUiState, and collection starts at once in viewModelScope. The
     * initial value comes from the current state, so uiState always holds a mapped value.
     */
    val uiState = settingsState
        .map(SettingsViewModelState::toUiState)
        .stateIn(
            viewModelScope, SharingStarted.Eagerly, settingsState.value.toUiState()
        )

    fun initAssistant(sectionSettings: Map<Int, List<SettingsItem>>) {
        viewModelScope.launch {
            val liveMessages = assistantRepository.getTlcLiveData(
                StateManager.appStateSecondaryIdentifier, null, null, 4
            )
            liveMessages.asFlow()
                .distinctUntilChanged()
                .stateIn(viewModelScope)
                .collect {
                    // If there is no assistant-tab entry or its list is empty, the value is
                    // dropped. A null emission makes the non-null assertion throw.
                    sectionSettings[R.string.tab_assistant]?.firstOrNull()?.commands?.value = it!!
                    // The state flow never completes, so stop after the first value
                    this.coroutineContext.job.cancel()
                }
        }
    }

    fun updateSectionSettings(sectionSettings: Map<Int, List<SettingsItem>>) {
        // The load is asynchronous, so the sections reach settingsState before their commands may
        // be filled in.
        initAssistant(sectionSettings)
        settingsState.update {
            it.copy(sections = sectionSettings)
        }
    }
}
