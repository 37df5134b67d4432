/*
 * Describes one tab by content type, title, action labels and notification count.
 */
package com.weldatra.advodroid.notificationcenter.models

import androidx.compose.runtime.MutableState
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes

/**
 * The count is Compose MutableState, so composables reading it recompose when it changes.
 */
data class TabItemModel(
    val type: ContentTypes,
    val title: String,
    val actions: List<ActionLabel>,
    val totalNotificationsCount: MutableState<NotificationsCount>
)
