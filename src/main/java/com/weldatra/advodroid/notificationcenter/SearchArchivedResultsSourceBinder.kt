/*
 * Hands each paging source it is invoked with to the view model through setArchivedSource.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.source.MessagesPagingSource

class SearchArchivedResultsSourceBinder(
    private val model: NotificationCenterViewModel
) : (MessagesPagingSource) -> Unit {
    override fun invoke(source: MessagesPagingSource) {
        model.setArchivedSource(source)
    }
}
