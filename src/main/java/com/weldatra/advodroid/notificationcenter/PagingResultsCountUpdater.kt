/*
 * Applies a page's meta to the view model: first one tab's count in the notifications-count state,
 * then the full counters when present. The request is fixed at construction, so one instance
 * belongs to one search.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.Meta
import com.weldatra.advodroid.notificationcenter.models.SearchRequest
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes

internal class PagingResultsCountUpdater(
    private val model: NotificationCenterViewModel,
    private val request: SearchRequest
) : (Meta) -> Unit? {
    /**
     * Example: for an ARCHIVED request with totalResults 12, only archived becomes 12, while
     * messages and activities keep their values.
     */
    override fun invoke(it: Meta): Unit? {
        // Updates only the count for the request's source type; the other counts keep their
        // current values through copy.
        model.getNotificationsCountState().value = when (request.sourceType) {
            // A missing messages count becomes 0 rather than keeping the previous value.
            ContentTypes.MESSAGES -> model.getNotificationsCountState().value.copy(
                messages = it.counts?.messages?.count ?: 0
            )
            // Activities follow the same rule: a missing count becomes 0.
            ContentTypes.ACTIVITIES -> model.getNotificationsCountState().value.copy(
                activities = it.counts?.activities?.count ?: 0
            )
            // The archived count comes from totalResults, not from the counts block.
            ContentTypes.ARCHIVED -> model.getNotificationsCountState().value.copy(
                archived = it.totalResults
            )
        }
        // Returns null when the response has no counts, and the stored counters are then left
        // untouched.
        return it.counts?.let { c -> model.applyCounters(c) }
    }
}
