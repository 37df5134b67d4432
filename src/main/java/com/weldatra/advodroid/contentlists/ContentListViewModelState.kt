/*
 * View-model-side state, starting as LOADING with no title or error, turned field for field into
 * the UI state by toUiState.
 */
package com.weldatra.advodroid.contentlists

internal data class ContentListViewModelState(
    val contentState: ContentState = ContentState.LOADING,
    val title: String? = null,
    val error: String? = null
) {
    fun toUiState(): ContentListUiState {
        return ContentListUiState.ContentListState(contentState, title, error)
    }
}
