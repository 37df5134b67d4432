/*
 * Gson model for one person in the org chart. Each property is bound to its JSON key, and every
 * field except id is nullable.
 */
package com.weldatra.advodroid.userprofile.orgChart.models

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.iaction.Action

/**
 * OrgChartDataModel.populateFrom copies seven of these fields. It does not read isCurrentUser or
 * level.
 */
data class Subordinates(
    @SerializedName("avatar")
    val avatar: AvatarInfo?,

    @SerializedName("id")
    val id: String,

    @SerializedName("jobTitle")
    val jobTitle: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("org_chart_action")
    val orgChartAction: Action?,

    @SerializedName("profile_action")
    val profileAction: Action?,

    @SerializedName("hasSubordinates")
    val hasSubordinates: Boolean?,

    @SerializedName("currentUser")
    val isCurrentUser: Boolean?,

    @SerializedName("level")
    val level: Int?
)
