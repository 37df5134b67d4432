/*
 * Declares the suspend contract for loading, searching and bulk-editing notifications. Fetch and
 * search return the response directly, while a bulk edit returns a Result that wraps the edit
 * response.
 */
package com.weldatra.advodroid.datarepository.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.NotificationCenterBulkEditResponse
import com.weldatra.advodroid.notificationcenter.models.NotificationsResponse

/**
 * Notification lists, search and bulk edits of the current program.
 */
interface NotificationCenterRepository {
    suspend fun fetchNotifications(url: String): NotificationsResponse
    suspend fun searchNotifications(params: Map<String, String>): NotificationsResponse
    suspend fun performAction(editAction: String, ids: List<String>): Result<NotificationCenterBulkEditResponse>
}
