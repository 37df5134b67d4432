/*
 * Holds a count and its matching ids, read by Gson from the "count" and "ids" keys.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class Modification (
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("ids")
    var ids: ArrayList<String>? = ArrayList()
)
