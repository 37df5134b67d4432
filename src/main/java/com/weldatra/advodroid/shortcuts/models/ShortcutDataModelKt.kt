/*
 * Converts a ShortcutDetailsResponse into a ShortcutDataModel by copying the type, turning a null
 * name, description or icon URL into an empty string and rebuilding each link as an ActionLink.
 */
package com.weldatra.advodroid.shortcuts.models

import com.weldatra.advodroid.api.model.channels.ShortcutDetailsResponse

fun ShortcutDetailsResponse.toShortcutDataModel(): ShortcutDataModel{

    val type = this.type
    val name = this.attributes.name?:""
    val description = this.attributes.description?:""
    val icon = this.attributes.icon_url?:""
    // Keeps the response's link order, and an empty list gives an empty list.
    val linkList = this.attributes.links.map { link ->
                    ActionLink(link.name, link.action)
    }

    return ShortcutDataModel(type, name, description, icon, linkList)
}
