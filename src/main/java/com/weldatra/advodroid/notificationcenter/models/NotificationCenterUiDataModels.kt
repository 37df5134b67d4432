/*
 * Builds the UI labels for notification categories and reads per-tab notification counts, with
 * label text taken by position from labelNames.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.weldatra.advodroid.R
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes

/**
 * The order matters because actionLabelFor reads the texts at indexes 0, 1 and 2.
 */
val labelNames = listOf("Important","Action Required","Must Read")
val labelColors = listOf("#F3A3A3","#FFD591","#B8D7D0")

/**
 * Fallback label of type SEARCH with empty text, no icon and a zero count.
 */
val defaultActionLabel = ActionLabel(type = ActionLabelType.SEARCH, actionText = "",actionColor = R.color.grey_5,actionIcon = null,actionsCount = 0,iconColor = R.color.grey_5)

/**
 * Maps a label type to a new ActionLabel whose count starts at zero. Any type other than the three
 * listed throws NotImplementedError.
 */
fun actionLabelFor(type: ActionLabelType) = when (type) {
    ActionLabelType.IMPORTANT -> ActionLabel(type, labelNames[0], R.color.important,R.drawable.ic_important,0,R.color.important_icon)
    ActionLabelType.ACTION_REQUIRED -> ActionLabel(type, labelNames[1], R.color.action_required,R.drawable.ic_action_required,0,R.color.action_required_icon)
    ActionLabelType.MUST_READ -> ActionLabel(type, labelNames[2], R.color.must_read,R.drawable.ic_action_must,0,R.color.unread)
    else -> TODO("Not implemented")
}

/**
 * Returns the count for this tab's content type from the current value of totalNotificationsCount.
 * The when has no else branch, so it must cover every ContentTypes entry.
 */
fun TabItemModel.notificationCountFor() = when (type) {
    ContentTypes.MESSAGES -> totalNotificationsCount.value.messages
    ContentTypes.ACTIVITIES -> totalNotificationsCount.value.activities
    ContentTypes.ARCHIVED -> totalNotificationsCount.value.archived
}
