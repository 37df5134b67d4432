/*
 * Turns a search request into a paged stream of activity results. It forces the request's source
 * type to activities and asks the view model for the matching paging flow, passing a binder that
 * hands each created source to the model. Every PagingData from that flow goes on to the
 * collector.
 */
package com.weldatra.advodroid.notificationcenter

import androidx.paging.PagingData
import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel
import com.weldatra.advodroid.notificationcenter.models.SearchRequest
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActivitiesFlatMapLatest(
    private val model: NotificationCenterViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<NotificationDataModel>>,
        searchRequest: SearchRequest
    ) {
        val pagingFlow = model.getMessagesPagingFlowFor(
            request = searchRequest.copy(sourceType = ContentTypes.ACTIVITIES),
            sourceBinder = SearchActivityResultsSourceBinder(model)
        )
        collector.emitAll(pagingFlow)
    }
}
