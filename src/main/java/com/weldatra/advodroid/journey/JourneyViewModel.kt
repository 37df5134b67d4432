/*
 * Loads one feed message for the journey screen and exposes the result as a StateFlow. A private
 * JourneyViewModelState holds the raw values, and uiState maps each change into a JourneyUiState.
 * Sharing starts eagerly from the initial LOADING state, so collectors always have a value.
 * fetchMessageIdDetails runs the repository request in viewModelScope and moves the state to
 * SUCCESS or ERROR.
 */
package com.weldatra.advodroid.journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.feed.Feed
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
class JourneyViewModel @Inject constructor(
    private val feedRepository: FeedRepository
): ViewModel() {

    /**
     * Viewmodels state
     */
    private val mutableState = MutableStateFlow(JourneyViewModelState())

    /**
     * ui state exposed to the UI
     */
    val uiState: StateFlow<JourneyUiState> = mutableState
        .map(JourneyViewModelState::toUiState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value.toUiState())

    /**
     * Fetch message details and build journeys url
     * @param message id, message key
     */
    fun fetchMessageIdDetails(messageId: String, messageKey: String?) {
        viewModelScope.launch {
            try {
                // The current app state identifier is passed along with the message id and key.
                val singleFeedResponse = feedRepository.fetchFeedsWithFilters(StateManager.appStateIdentifier, messageId, messageKey)
                // A null response or null data leaves the state untouched, so a first call then
                // stays in LOADING.
                if (singleFeedResponse?.data != null) {
                    val data = singleFeedResponse.data
                    // The fetched object is changed in place before it is stored, so the feed in
                    // state reads as published whatever the server sent.
                    data?.attributes?.publicationState = "published"
                    mutableState.update {
                        it.copy(
                            journeyState = JourneyState.SUCCESS,
                            journeysUrl = singleFeedResponse.data?.attributes?.internalMessageUrl,
                            feed = singleFeedResponse.data
                        )
                    }

                }
            } catch (e: Exception) {
                // Any exception from the request sets ERROR with its message, while journeysUrl
                // and feed keep their earlier values.
                mutableState.update {
                    it.copy(
                        journeyState = JourneyState.ERROR,
                        error = e.message
                    )
                }
            }
        }
    }
}

/**
 * An internal representation of the Journey state, in a raw form
 */
private data class JourneyViewModelState(
    val journeyState : JourneyState = JourneyState.LOADING,
    val journeysUrl: String? = null,
    val error: String? = null,
    val feed: Feed? = null
) {

    /**
     * Converts this [JourneyViewModelState] into a more strongly typed [JourneyUiState] for driving
     * the ui.
     */
    fun toUiState(): JourneyUiState =
        JourneyUiState.JourneysState(
            journeyState = journeyState,
            journeysUrl = journeysUrl,
            error = error,
            feed = feed
        )
}
