package com.weldatra.advodroid.notificationcenter.models

import com.weldatra.advodroid.notificationcenter.ui.EditActionType

/**
 * Holds the items in modified that undoing this edit action applies to.
 */
data class Undo(
    val actionType: EditActionType,
    val url: String,
    val modified: Set<NotificationDataModel>
)
