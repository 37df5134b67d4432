/*
 * Pairs a display name with the Action that a shortcut link triggers.
 */
package com.weldatra.advodroid.shortcuts.models

import com.weldatra.advodroid.api.model.iaction.Action

data class ActionLink(
    val name: String,
    val action : Action
)
