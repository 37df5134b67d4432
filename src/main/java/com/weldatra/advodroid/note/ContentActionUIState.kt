/*
 * Sealed state with a single variant, ContentActionUI. The interface exposes feed, the pending
 * flag and approval, while acknowledgement is reachable only through the variant itself.
 */
package com.weldatra.advodroid.note

import com.weldatra.advodroid.api.model.feed.Acknowledgement
import com.weldatra.advodroid.api.model.feed.Approval
import com.weldatra.advodroid.api.model.feed.Feed

sealed interface ContentActionUIState {
    val feed: Feed?
    val isActionPending: Boolean
    val approval: Approval?

    data class ContentActionUI(
        override val feed: Feed? = null,
        override val isActionPending: Boolean = false,
        val acknowledgement: Acknowledgement? = null,
        override val approval: Approval? = null
    ) : ContentActionUIState
}
