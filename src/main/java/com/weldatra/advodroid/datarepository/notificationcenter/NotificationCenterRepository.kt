package com.weldatra.advodroid.datarepository.notificationcenter

/**
 * Return types are Any?, so callers must know the concrete response type themselves.
 */
interface NotificationCenterRepository {
    suspend fun fetchNotifications(url: String): Any?
    suspend fun searchNotifications(params: Map<String, String>): Any?
    suspend fun performAction(editAction: String, ids: MutableList<String>): Any?
}
