/*
 * Callback form of one view-model setter. Each call replaces the stored source with the one just
 * created, so the latest source wins.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.source.MessagesPagingSource

internal class SearchActivityResultsSourceBinder(
    private val model: NotificationCenterViewModel
) : (MessagesPagingSource) -> Unit {
    /**
     * Stores the paging source as the activities source so it can be invalidated later.
     */
    override fun invoke(it: MessagesPagingSource) {
        model.setActivitiesSource(it)
    }
}
