/*
 * Holds one shortcut's type, display text, icon URL and its ordered list of action links.
 */
package com.weldatra.advodroid.shortcuts.models

data class ShortcutDataModel(
    val type: String,
    val name: String,
    val description: String,
    val iconUrl: String,
    val links: List<ActionLink>
)
