/*
 * Holds the list-item model for the notification centre and two helpers that edit items in bulk.
 * filterNotifications picks, in input order, the items whose state an EditActionType would change.
 * applyEditAction changes one item in place. Because read, archived and labels are mutable, anyone
 * holding the same instance sees the edit without a copy. Archiving and unarchiving rebuild the
 * labels map from scratch, so earlier IMPORTANT or ACTION_REQUIRED labels are lost.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.iaction.Action
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import com.weldatra.advodroid.notificationcenter.ui.EditActionType

/**
 * Each instance given the default gets its own empty labels map. read and archived take part in
 * the generated equals and hashCode, so an item's equality changes after applyEditAction.
 */
data class NotificationDataModel(
        val id: String,
        val type: String? = null,
        val listType: ContentTypes,
        val title: String?,
        val description: String?,
        val avatar: Avatar?,
        val preview: String?,
        val action: Action?,
        val trackingContext: String?,
        val labels: MutableMap<ActionLabelType, List<ActionLabel>> = mutableMapOf(),
        val time: String?,
        var read: Boolean = false,
        var archived: Boolean = false,
        var resourceType: String? = null,
        var resourceId: String? = null
)

/**
 * MARK_AS_READ and MARK_AS_UNREAD only flip read. CLEAR_LABELS only empties labels. Any other
 * action type does nothing.
 */
fun NotificationDataModel.applyEditAction(actionType: EditActionType) {
    when (actionType) {
        EditActionType.MARK_AS_READ -> {
            this.read = true
        }
        EditActionType.MARK_AS_UNREAD -> {
            this.read = false
        }
        EditActionType.ARCHIVE -> {
            this.archived = true
            this.labels.clear()
            // The label depends on which list shows the item. Archived from the messages list, it
            // gets one "archived" label under ARCHIVE. Already in the ARCHIVED list, it keeps no
            // labels at all.
            if (this.listType != ContentTypes.ARCHIVED)
                this.labels[ActionLabelType.ARCHIVE] = listOf(ActionLabel(ActionLabelType.ARCHIVE, WeldaTraApplication.getInstance().getString(R.string.archived),
                        R.color.archive, null, iconColor = R.color.archive))
        }
        EditActionType.UNARCHIVE -> {
            this.archived = false
            this.labels.clear()
            // This is the mirror case: only items unarchived while shown in the ARCHIVED list get
            // the "unarchived" label.
            if (this.listType == ContentTypes.ARCHIVED)
                this.labels[ActionLabelType.ARCHIVE] = listOf(ActionLabel(ActionLabelType.ARCHIVE, WeldaTraApplication.getInstance().getString(R.string.unarchived),
                        R.color.archive, null, iconColor = R.color.archive))
        }
        EditActionType.CLEAR_LABELS -> {
            this.labels.clear()
        }
        else -> {}
    }
}

/**
 * Returns the same instances, not copies, in input order. Empty input, or an action type not
 * listed, gives an empty list.
 */
fun filterNotifications(notifications: List<NotificationDataModel>, actionType: EditActionType): List<NotificationDataModel> {
    val toEdit: MutableList<NotificationDataModel> = ArrayList()
    for (notification in notifications) {
        when (actionType) {
            EditActionType.MARK_AS_READ -> {
                if (!notification.read) {
                    toEdit.add(notification)
                }
            }
            EditActionType.MARK_AS_UNREAD -> {
                if (notification.read) {
                    toEdit.add(notification)
                }
            }
            EditActionType.ARCHIVE -> {
                // don't archive important/action required messages
                val important = notification.labels[ActionLabelType.IMPORTANT]
                val actionRequired = notification.labels[ActionLabelType.ACTION_REQUIRED]
                // A missing map key reads as null, and isNullOrEmpty treats that like an empty
                // list. So an item with no IMPORTANT or ACTION_REQUIRED entry counts as
                // archivable.
                if (!notification.archived && important.isNullOrEmpty() && actionRequired.isNullOrEmpty()) {
                    toEdit.add(notification)
                }
            }
            EditActionType.UNARCHIVE -> {
                if (notification.archived) {
                    toEdit.add(notification)
                }
            }

            else -> continue
        }
    }
    return toEdit
}
