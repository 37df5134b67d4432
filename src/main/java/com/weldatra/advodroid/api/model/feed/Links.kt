package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName

/**
 * Links for a feed item
 */
data class Links(@SerializedName("url") var url: String? = null,
                 @SerializedName("label") var label: String? = null)
