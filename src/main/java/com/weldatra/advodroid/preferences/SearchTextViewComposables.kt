/*
 * Provides a reusable composable that draws the assistant search icon in its own colors, since
 * Color.Unspecified applies no tint, with no accessibility description.
 */
package com.weldatra.advodroid.preferences

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.weldatra.advodroid.R

object SearchTextViewComposables {
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_assistant_search),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
