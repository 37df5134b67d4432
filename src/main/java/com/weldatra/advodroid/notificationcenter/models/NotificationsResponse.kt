/*
 * Maps the paged notification API response onto list models and turns server counters into badge
 * totals and filter labels. toNotificationDataModel flattens each Notification's optional
 * attributes into a NotificationDataModel, formats its creation time as relative text, and turns
 * label strings into IMPORTANT and ACTION_REQUIRED labels. The Counters extensions read per-tab
 * counters in which the tab and each count may be null, and treat null as zero. formatCount caps a
 * number for display.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.PaginationLinks
import com.weldatra.advodroid.R
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import com.weldatra.advodroid.util.DateUtil

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Keys absent from
 * the JSON therefore keep these defaults when Gson builds the object.
 */
data class NotificationsResponse(
    @SerializedName("data")
    var data: ArrayList<Notification> = ArrayList(),
    @SerializedName("meta")
    var meta: Meta? = Meta(),
    @SerializedName("links")
    val links: PaginationLinks? = null
)

// Extension Functions
fun Notification.toNotificationDataModel(listType: ContentTypes): NotificationDataModel {
    /**
     * Missing attributes leave the text fields null, and read and archived become false. createdAt
     * is passed through even when null.
     */
    return NotificationDataModel(
        id = id,
        type = type,
        listType = listType,
        title = attributes?.heading,
        description = attributes?.subheading,
        avatar = attributes?.avatar,
        preview = attributes?.preview,
        action = attributes?.action,
        trackingContext = attributes?.trackingContext,
        time = DateUtil.formatRelativeTime(attributes?.createdAt, null, true),
        read = attributes?.read ?: false,
        archived = attributes?.archived ?: false,
        resourceType = attributes?.resourceType,
        resourceId = attributes?.resourceId,
    ).apply {
        // An entry is added only for a non-empty list, so an item without important labels has no
        // IMPORTANT key at all. The map never holds an empty list. Each server string becomes one
        // ActionLabel with that text: two strings give two labels under the same key.
        attributes?.labels?.important?.let {
            it.takeIf { labels -> labels.isNotEmpty() }?.let { labels ->
                this.labels[ActionLabelType.IMPORTANT] = labels.map { label ->
                    ActionLabel(
                        type = ActionLabelType.IMPORTANT,
                        actionText = label,
                        actionColor = R.color.important,
                        actionIcon = R.drawable.ic_important,
                        iconColor = R.color.important_icon
                    )
                }
            }

        }
        // Same rule as for IMPORTANT: no key unless the server sends at least one action-required
        // string.
        attributes?.labels?.actionRequired?.let {
            it.takeIf { labels -> labels.isNotEmpty() }?.let { labels ->
                this.labels[ActionLabelType.ACTION_REQUIRED] = labels.map { label ->
                    ActionLabel(
                        type = ActionLabelType.ACTION_REQUIRED,
                        actionText = label,
                        actionColor = R.color.action_required,
                        actionIcon = R.drawable.ic_action_required,
                        iconColor = R.color.action_required_icon
                    )
                }
            }
        }
    }
}

/**
 * Only the messages and activities tabs are counted; archived is ignored. Example: messages with
 * actionRequired 2 and important null, and activities null, gives 2 + 0 + 0 = 2.
 */
fun Counters.sumImportantAndActionRequired(): Int {
    val messages = this.messages?.let {
        (it.actionRequired ?: 0) + (it.important ?: 0)
    } ?: 0

    val activities = this.activities?.let {
        (it.important ?: 0) + (it.actionRequired ?: 0)
    } ?: 0

    return messages + activities
}

/**
 * Counts unread in messages and activities only. Example: 3 and null give 3.
 */
fun Counters.sumMustRead(): Int {
    val messages = this.messages?.unread ?: 0
    val activities = this.activities?.unread ?: 0
    return messages + activities
}

/**
 * Builds labels only from the counter of the requested tab. A null counter, or a type other than
 * the three tabs, gives an empty list. An empty selectedFilters means every label type; otherwise
 * only the listed types are considered. A type is added only when its count is above zero. Each
 * label is a copy of the actionLabelFor template with actionsCount set. Order differs by tab:
 * messages give ACTION_REQUIRED, IMPORTANT, MUST_READ, while activities and archived give
 * IMPORTANT, ACTION_REQUIRED, MUST_READ.
 */
fun Counters.buildActionLabels(
    type: ContentTypes,
    selectedFilters: List<ActionLabelType>
): List<ActionLabel> {
    val actionLabels = mutableListOf<ActionLabel>()
    when (type) {
        ContentTypes.MESSAGES -> {
            this.messages?.let { counter ->
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.ACTION_REQUIRED)) {
                    // takeIf drops null and zero counts, so a tab with actionRequired 0 shows no
                    // chip rather than a chip with 0.
                    counter.actionRequired?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.ACTION_REQUIRED).copy(actionsCount = counter.actionRequired ?: 0)
                        )
                    }
                }
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.IMPORTANT)) {
                    counter.important?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.IMPORTANT).copy(actionsCount = counter.important ?: 0)
                        )
                    }
                }
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.MUST_READ)) {
                    counter.unread?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.MUST_READ).copy(actionsCount = counter.unread ?: 0)
                        )
                    }
                }
            }
        }
        ContentTypes.ACTIVITIES -> {
            this.activities?.let { counter ->
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.IMPORTANT)) {
                    counter.important?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.IMPORTANT).copy(actionsCount = counter.important ?: 0)
                        )
                    }
                }
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.ACTION_REQUIRED)) {
                    counter.actionRequired?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.ACTION_REQUIRED).copy(actionsCount = counter.actionRequired ?: 0)
                        )
                    }
                }
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.MUST_READ)) {
                    counter.unread?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.MUST_READ).copy(actionsCount = counter.unread ?: 0)
                        )
                    }
                }
            }
        }
        ContentTypes.ARCHIVED -> {
            // MUST_READ here comes from the archived counter's unread value, not from messages or
            // activities.
            this.archived?.let { counter ->
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.IMPORTANT)) {
                    counter.important?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.IMPORTANT).copy(actionsCount = counter.important ?: 0)
                        )
                    }
                }
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.ACTION_REQUIRED)) {
                    counter.actionRequired?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.ACTION_REQUIRED).copy(actionsCount = counter.actionRequired ?: 0)
                        )
                    }
                }
                if (selectedFilters.isEmpty() || selectedFilters.contains(ActionLabelType.MUST_READ)) {
                    counter.unread?.takeIf { it > 0 }?.let {
                        actionLabels.add(
                            actionLabelFor(ActionLabelType.MUST_READ).copy(actionsCount = counter.unread ?: 0)
                        )
                    }
                }
            }
        }
        else -> {}
    }
    return actionLabels
}


/**
 * Only counts strictly above limit are capped. With limit 99, 120 gives "99+", while 99 and any
 * negative number are shown as they are.
 */
fun Int.formatCount(limit: Int): String {
    return if (this > limit) {
        "$limit+"
    } else {
        this.toString()
    }
}
