/*
 * Holds the content-list screen state and loads a list's title from the feed repository. A private
 * MutableStateFlow is the only writable source, and uiState maps each of its values to the UI
 * form. getInitiativeIdDetails runs in viewModelScope and moves the state to SUCCESS with a title,
 * or to ERROR with the exception message.
 */
package com.weldatra.advodroid.contentlists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ContentListsActivityViewModel @Inject constructor(
    private val repository: FeedRepository
) : ViewModel() {
    private val stateFlow = MutableStateFlow(ContentListViewModelState())

    /**
     * Eager sharing keeps the mapped flow live from construction, and its initial value comes from
     * the starting state, so collectors see LOADING before any fetch.
     */
    val uiState: StateFlow<ContentListUiState> = stateFlow
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, stateFlow.value.toUiState())


    fun getInitiativeIdDetails(initiativeId: String) {
        viewModelScope.launch {
            try {
                val selectedInitiativeResponse = repository.fetchFeedItems(
                    StateManager.appStateIdentifier,
                    initiativeId
                )
                // Only the first item's name is used. A null data list gives a null title while
                // the state still becomes SUCCESS. An empty list throws from get(0) and lands in
                // the catch, giving ERROR.
                val title = selectedInitiativeResponse.data?.get(0)?.attributes?.name
                stateFlow.update {
                    it.copy(
                        contentState = ContentState.SUCCESS,
                        title = title
                    )
                }
            } catch (e: Exception) {
                // The catch keeps any title already set and changes only the status and error.
                stateFlow.update {
                    it.copy(
                        contentState = ContentState.ERROR,
                        error = e.message
                    )
                }
            }
        }
    }
}
