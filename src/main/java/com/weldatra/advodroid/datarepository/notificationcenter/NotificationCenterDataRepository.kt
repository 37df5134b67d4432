/*
 * Implements the notification repository by passing each call straight to the remote data source.
 * Only performAction does work of its own: it packs the edit action and ids into an
 * NCBulkActionRequestBody before sending.
 */
package com.weldatra.advodroid.datarepository.notificationcenter

import com.weldatra.advodroid.datarepository.notificationcenter.datasource.NotificationCenterRemoteDataSource
import com.weldatra.advodroid.notificationcenter.models.NCBulkActionRequestBody
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every caller shares one repository and one remote data source.
 */
@Singleton
class NotificationCenterDataRepository @Inject constructor(
    private val remoteDataSource: NotificationCenterRemoteDataSource
) : NotificationCenterRepository {
    override suspend fun fetchNotifications(url: String) =
        remoteDataSource.fetchNotifications(url)

    override suspend fun searchNotifications(params: Map<String, String>) =
        remoteDataSource.searchNotifications(params)

    override suspend fun performAction(editAction: String, ids: List<String>) =
        remoteDataSource.performBulkAction(NCBulkActionRequestBody(editAction, ids))
}
