/*
 * Turns a search request into a paged stream of archived results. It forces the request's source
 * type to archived and asks the view model for the matching paging flow, passing a binder that
 * registers each created source. Every PagingData from that flow goes on to the collector.
 */
package com.weldatra.advodroid.notificationcenter

import androidx.paging.PagingData
import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel
import com.weldatra.advodroid.notificationcenter.models.SearchRequest
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ArchivedFlatMapLatest(
    private val model: NotificationCenterViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<NotificationDataModel>>,
        searchRequest: SearchRequest
    ) {
        val pagingFlow = model.getMessagesPagingFlowFor(
            request = searchRequest.copy(sourceType = ContentTypes.ARCHIVED),
            sourceBinder = SearchArchivedResultsSourceBinder(model)
        )
        collector.emitAll(pagingFlow)
    }
}
