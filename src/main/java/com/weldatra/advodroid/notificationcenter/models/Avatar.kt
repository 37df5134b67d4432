/*
 * Gson model for an avatar, where url and alt_text stay null when absent.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("alt_text")
    var altText: String? = null
)
