/*
 * Issues the notification HTTP calls through the notification service that RetrofitHelper exposes.
 * Search and bulk edit are addressed with StateManager.appStateIdentifier, which is read at the
 * moment of each call. Fetching ignores that value and reuses the path and query of a full url
 * instead.
 */
package com.weldatra.advodroid.datarepository.notificationcenter.datasource

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.notificationcenter.models.NCBulkActionRequestBody
import com.weldatra.advodroid.util.network.UrlUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationCenterRemoteDataSource @Inject constructor(
    private val retrofitHelper: RetrofitHelper
) {
    // Splits the url into its path and its query parameters
    suspend fun fetchNotifications(url: String) =
        UrlUtil.extractPathAndQuery(url).let {
            // first is the path and second is the query parameters.
            retrofitHelper.notificationCenterService.getNotificationsAtPath(
                it.first,
                it.second
            )
        }

    /**
     * Only a "query" key switches to the "/search" sub-path, and every entry in params is still
     * sent. For example, {"query" to "x"} gives "/search", while {"page" to "2"} gives "".
     */
    suspend fun searchNotifications(params: Map<String, String>) =
        retrofitHelper.notificationCenterService.getNotifications(
            StateManager.appStateIdentifier,
            if (params.containsKey("query")) "/search" else "",
            params
        )

    suspend fun performBulkAction(body: NCBulkActionRequestBody) =
        retrofitHelper.notificationCenterService.bulkEditNotifications(
            StateManager.appStateIdentifier,
            body
        )
}
