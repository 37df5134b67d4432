/*
 * Shows one row with a lock icon and then the text for the given string resource id, separated by
 * half padding.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getHalfPadding

@Composable
fun LockedList(@StringRes stringRes: Int) {
    // spacedBy adds the gap only between the children, with no extra space before the icon or
    // after the text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(getHalfPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.lock),
            contentDescription = null
        )
        // Unspecified lets the colour come from the body1 style, or from the surrounding content
        // colour if the style sets none.
        Text(
            text = stringResource(id = stringRes),
            color = Color.Unspecified,
            style = MaterialTheme.typography.body1
        )
    }
}
