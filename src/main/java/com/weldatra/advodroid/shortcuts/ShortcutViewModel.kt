/*
 * Loads one shortcut's details from the channel repository on the IO dispatcher and exposes the
 * result as a read-only UI state. initialize stores the channel and shortcut ids and then starts a
 * fetch. Each fetch moves the private state to content or error and clears the refresh flag.
 * uiState is derived from that private state.
 */
package com.weldatra.advodroid.shortcuts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.explore.ComposableMultiStateView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * ViewModel that loads the details of a channel shortcut
 */
@HiltViewModel
class ShortcutViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ShortcutViewModelState())
    /**
     * Because sharing starts eagerly and is seeded from the current private value, uiState reports
     * the loading state right away, before any collector subscribes.
     */
    val uiState: StateFlow<ShortcutUiState> = mutableState.map(ShortcutViewModelState::toUiState)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            mutableState.value.toUiState(),
        )

    /**
     * Set only in initialize. Both ids are read inside the try block, so a fetch before initialize
     * ends in the error state, not a crash.
     */
    lateinit var mShortcutId: String
    lateinit var mChannelId: String
    /**
     * Can be called again after initialize to reload. Both outcomes reset refreshState to false.
     */
    fun fetchShortcutDetails() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val shortcutDataModel =
                        channelRepository.fetchShortcutDetails(mChannelId, mShortcutId)

                    // update reapplies the copy if another fetch changed the state concurrently,
                    // so neither update is lost.
                    mutableState.update {
                        it.copy(
                            multistateViewState = ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT,
                            refreshState = false,
                            dataModel = shortcutDataModel
                        )
                    }
                } catch (e: Exception) {
                    // On failure the previously loaded data model is kept
                    mutableState.update {
                        it.copy(
                            multistateViewState = ComposableMultiStateView.ViewState.VIEW_STATE_ERROR,
                            refreshState = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Calling this again with new ids keeps the old data model visible until the new fetch
     * finishes.
     */
    fun initialize(shortcutId: String, channelId: String) {
        this.mChannelId = channelId
        this.mShortcutId = shortcutId
        fetchShortcutDetails()
    }
}
