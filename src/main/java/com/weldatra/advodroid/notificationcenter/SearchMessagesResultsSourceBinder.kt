/*
 * Hands each paging source it is invoked with to the view model through setMessagesSource.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.source.MessagesPagingSource

class SearchMessagesResultsSourceBinder(
    private val model: NotificationCenterViewModel
) : (MessagesPagingSource) -> Unit {
    override fun invoke(source: MessagesPagingSource) {
        model.setMessagesSource(source)
    }
}
