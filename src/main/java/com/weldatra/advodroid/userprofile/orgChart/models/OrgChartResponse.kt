/*
 * Gson model for an org chart reply, holding the "data" subordinates list and its links.
 */
package com.weldatra.advodroid.userprofile.orgChart.models

import com.google.gson.annotations.SerializedName

data class OrgChartResponse(
    @SerializedName("data")
    val usersList: List<Subordinates>?,

    @SerializedName("links")
    val links: Links?,
)
