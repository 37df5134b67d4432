package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.PaginationLinks

/**
 * Gson may leave a field null when the JSON has an explicit null, despite the defaults.
 */
data class NotificationsResponse(
    @SerializedName("data")
    var data: ArrayList<Notification> = ArrayList(),
    @SerializedName("meta")
    var meta: Meta? = Meta(),
    @SerializedName("links")
    val links: PaginationLinks? = null
)
