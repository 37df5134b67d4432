/*
 * Loads the shortcuts of one channel from ChannelRepository on the IO dispatcher, sorts them by
 * position and publishes them in shortcutsFlow, while viewState tells the screen whether to show
 * loading, empty, content or error. loadChannel must run first, since it stores the channel id
 * that fetchShortcuts reads, and later calls to fetchShortcuts reload that same channel. Both
 * flows live in the ViewModel, so they outlast configuration changes.
 */
package com.weldatra.advodroid.channeldetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldatra.advodroid.channeldetails.datamodels.ShortcutsDataModel
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.explore.ComposableMultiStateView.MultiStateViewUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ChannelShortcutsViewModel @Inject constructor(
    private val channelRepository: ChannelRepository) : ViewModel() {

    /**
     * Starts in the loading state, so the screen shows loading until the first fetch settles.
     */
    private  val viewStateFlow : MutableStateFlow<MultiStateViewUiState.ViewState> = MutableStateFlow(MultiStateViewUiState.ViewState(
        ComposableMultiStateView.ViewState.VIEW_STATE_LOADING))
    val viewState: StateFlow<MultiStateViewUiState.ViewState>
        get() = viewStateFlow
    /**
     * fetchShortcuts sets this back to false after every attempt, whether it succeeded or failed.
     */
    val loadingState: MutableState<Boolean> =  mutableStateOf(false)
    val shortcutsFlow: MutableStateFlow<List<ShortcutsDataModel>> =
        MutableStateFlow(emptyList())
    /**
     * If fetchShortcuts runs before loadChannel, reading this throws inside the try block, and the
     * catch turns that into the error state while the list is still empty.
     */
    lateinit var mChannelId: String

    fun loadChannel(channelId: String) {
        mChannelId = channelId
        fetchShortcuts()
    }

    fun updateMultistateViewState(viewState : ComposableMultiStateView.ViewState) {
        viewModelScope.launch {
            // Applies the state change on the main thread, whichever thread called this.
            withContext(Dispatchers.Main) {
                viewStateFlow.update { it.withViewState(viewState) }
            }
        }
    }

    fun fetchShortcuts() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val shortcuts =
                        channelRepository.fetchShortcutsByChannelId(mChannelId)
                    // Sorted ascending by position, so shortcuts with positions 3, 1, 2 are
                    // published as 1, 2, 3.
                    val sortedShortcuts = shortcuts.shortcuts.sortedBy { it.position }
                    shortcutsFlow.emit(sortedShortcuts)
                    viewStateFlow.update {
                        it.withViewState(
                            when {
                                // The list was just emitted above, so an empty result gives the
                                // empty state and anything else gives the content state.
                                shortcutsFlow.value.isEmpty() -> {
                                    ComposableMultiStateView.ViewState.VIEW_STATE_EMPTY
                                }
                                else -> {
                                    ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT
                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                    // An error is shown only when nothing was loaded before, so a failed reload
                    // keeps the earlier list and its state.
                    if (shortcutsFlow.value.isEmpty()) {
                        viewStateFlow.update {
                            it.withViewState(ComposableMultiStateView.ViewState.VIEW_STATE_ERROR)
                        }
                    }
                }

                loadingState.value = false
            }
        }
    }

}
