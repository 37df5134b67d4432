/*
 * Gson model for one section's counts, each null when its key is missing;
 * NotificationCenterFlatMapLatest treats null like zero.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class Counts(
    @SerializedName("unread")
    var unread: Int? = null,
    @SerializedName("important")
    var important: Int? = null,
    @SerializedName("action_required")
    var actionRequired: Int? = null,
    @SerializedName("count")
    var count: Int? = null
)
