/*
 * A single notification record with a required id and optional type and attributes, mapped by Gson
 * from same-named keys.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id")
    var id: String,
    @SerializedName("type")
    var type: String?,
    @SerializedName("attributes")
    var attributes: NotificationAttributes?
)
