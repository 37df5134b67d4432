/*
 * Defines the screen state the content-list UI reads: one implementation carrying load status, an
 * optional title and an optional error message.
 */
package com.weldatra.advodroid.contentlists

sealed interface ContentListUiState {
    val contentState: ContentState
    val title: String?

    data class ContentListState(
        override val contentState: ContentState,
        override val title: String?,
        val error: String?
    ) : ContentListUiState
}

/** Where loading the list's details stands. */
enum class ContentState { LOADING, SUCCESS, ERROR }
