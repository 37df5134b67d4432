/*
 * Holds the display data for one action label: its type, text, drawable and color resources, and a
 * count that defaults to zero.
 */
package com.weldatra.advodroid.notificationcenter.models

import androidx.annotation.AnyRes
import androidx.annotation.DrawableRes
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType

data class ActionLabel(
    val type: ActionLabelType,
    val actionText: String = "",
    @DrawableRes val actionColor: Int,
    @DrawableRes val actionIcon: Int?,
    val actionsCount: Int = 0,
    @AnyRes val iconColor: Int,
)
