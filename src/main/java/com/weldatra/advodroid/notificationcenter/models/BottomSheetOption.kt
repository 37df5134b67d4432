/*
 * One bottom sheet choice with its label type, optional icon, title, a no-argument callback, and
 * tint and icon colors that default to grey_90; NotificationCenterFlatMapLatest matches its type
 * against message counts.
 */
package com.weldatra.advodroid.notificationcenter.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.weldatra.advodroid.R
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType

data class BottomSheetOption(
    val type: ActionLabelType,
    @DrawableRes val icon: Int? = null,
    val title: String,
    @ColorRes val tintColorRes: Int = R.color.grey_90,
    @ColorRes val iconColorRes: Int = R.color.grey_90,
    val action: () -> Unit
)
