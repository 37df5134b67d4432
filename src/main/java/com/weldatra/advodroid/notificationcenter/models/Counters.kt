/*
 * Gson model for the alert total and per-section counts, where messages and activities also accept
 * the singular keys, and missing fields stay null.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class Counters(
    @SerializedName("total_alert")
    var totalAlert: Int? = null,
    @SerializedName("messages", alternate = ["message"])
    var messages: Counts? = null,
    @SerializedName("activities", alternate = ["activity"])
    var activities: Counts? = null,
    @SerializedName("archived")
    var archived: Counts? = null

)
