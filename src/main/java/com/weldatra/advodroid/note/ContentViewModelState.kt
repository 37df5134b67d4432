/*
 * Internal state for ContentActionViewModel, where every field defaults to null or false, so the
 * no-argument instance serves as the initial state.
 */
package com.weldatra.advodroid.note

import com.weldatra.advodroid.api.model.feed.Acknowledgement
import com.weldatra.advodroid.api.model.feed.Approval
import com.weldatra.advodroid.api.model.feed.Feed

data class ContentViewModelState(
    val feed: Feed? = null,
    val isActionPending: Boolean = false,
    val acknowledgement: Acknowledgement? = null,
    val approval: Approval? = null
) {

    /**
     * Copies each field one to one into the ContentActionUI variant.
     */
    fun toUiState(): ContentActionUIState = ContentActionUIState.ContentActionUI(
        feed = feed,
        isActionPending = isActionPending,
        acknowledgement = acknowledgement,
        approval = approval
    )
}
