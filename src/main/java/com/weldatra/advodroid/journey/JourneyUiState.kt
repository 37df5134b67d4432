/*
 * Defines the snapshot the journey screen reads: a loading status plus an optional journey URL,
 * error text and feed.
 */
package com.weldatra.advodroid.journey

import com.weldatra.advodroid.api.model.feed.Feed

/**
 * JourneysState is the only implementation, so the UI always receives all four values together.
 */
sealed interface JourneyUiState {
    val journeyState: JourneyState
    val journeysUrl: String?
    val error: String?
    val feed: Feed?
    data class JourneysState(
        override val journeyState: JourneyState,
        override val journeysUrl: String?,
        override val error: String?,
        override val feed: Feed?
    ) : JourneyUiState
}

/** Where loading the journey's message stands. */
enum class JourneyState { LOADING, SUCCESS, ERROR }
