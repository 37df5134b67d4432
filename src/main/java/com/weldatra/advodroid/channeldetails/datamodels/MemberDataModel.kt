/*
 * Holds one member's required id and name, plus an optional avatar, department and action.
 */
package com.weldatra.advodroid.channeldetails.datamodels

import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.iaction.Action

data class MemberDataModel (
    val id: String,
    val name: String,
    val avatar: AvatarInfo?,
    val department: String?,
    val action: Action?
)
