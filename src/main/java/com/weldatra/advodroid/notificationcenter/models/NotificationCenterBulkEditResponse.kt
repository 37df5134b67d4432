/*
 * Parses a bulk edit reply: the ids that changed and those that did not, updated counters, an
 * optional undo action string and any errors.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.base.Error

/**
 * Both Modification fields and counts default to empty objects.
 */
data class NotificationCenterBulkEditResponse(
    @SerializedName("modified")
    var modified: Modification? = Modification(),
    @SerializedName("unmodified")
    var unmodified: Modification? = Modification(),
    @SerializedName("counts")
    var counts: Counters? = Counters(),
    @SerializedName("undo_action")
    var undoAction: String? = null,
    @SerializedName("errors")
    var errors: Error? = null
)
