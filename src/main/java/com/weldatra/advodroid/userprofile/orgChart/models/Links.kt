/*
 * Gson model for the "links" object, with nullable self and next strings.
 */
package com.weldatra.advodroid.userprofile.orgChart.models

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    private val self: String?,

    @SerializedName("next")
    private val next: String?
)
