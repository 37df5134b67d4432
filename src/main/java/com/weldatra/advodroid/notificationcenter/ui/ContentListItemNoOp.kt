/*
 * Supplies a stateless singleton that ignores every checked change.
 */
package com.weldatra.advodroid.notificationcenter.ui

import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel

/**
 * Default item-checked callback for [ContentList]; it does nothing.
 */
internal object ContentListItemNoOp : OnItemChecked {
    /**
     * All three arguments are discarded.
     */
    override fun invoke(
        notificationCenterDataModel: NotificationDataModel,
        checked: Boolean,
        totalCount: Int
    ) { /* intentional no-op */ }
}
