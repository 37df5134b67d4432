/*
 * Immutable Gson model of a member's attributes; only employeeId is renamed from its JSON key, and
 * absent keys leave properties null.
 */
package com.weldatra.advodroid.api.model.channels

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.iaction.Action

data class MemberAttributesResponse(val name: String?, val avatar: AvatarInfo?, @SerializedName("employee_id")val employeeId: String?, val department: String?, val action: Action?)
