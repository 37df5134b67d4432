/*
 * Describes one shortcut; every field is nullable, including its position, icon URL and the action
 * it carries.
 */
package com.weldatra.advodroid.channeldetails.datamodels

import com.weldatra.advodroid.api.model.iaction.Action

data class ShortcutsDataModel(
        val type:String?,
        val name:String?,
        val position:Int?,
        val description:String?,
        val iconUrl:String?,
        val action:Action?
)
