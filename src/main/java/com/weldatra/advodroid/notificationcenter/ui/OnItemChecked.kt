/*
 * Single-method interface, so a lambda can take checkbox changes; the notification screen forwards
 * item and flag and ignores totalCount.
 */
package com.weldatra.advodroid.notificationcenter.ui

import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel

/**
 * Called when a card's checkbox changes; totalCount is the number of rows loaded in the list.
 */
fun interface OnItemChecked {
    operator fun invoke(
        notificationCenterDataModel: NotificationDataModel,
        checked: Boolean,
        totalCount: Int
    )
}
