/*
 * Draws a row of two 24dp toolbar icons and reports which one was tapped through a single
 * callback: true for the first icon, false for the second. Each flag controls both the tint and
 * whether a click handler is attached, so a disabled icon looks lighter and ignores taps. The
 * file-wide suppression covers the deprecated rememberRipple call in the click helper.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R

@Composable
internal fun ActionsToolbarIcons(
    firstClickable: Boolean,
    secondClickable: Boolean,
    onClick: (isFirstButton: Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(21.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .then(
                    if (firstClickable) Modifier.applyBorderlessClickable { onClick(true) } else Modifier
                ),
            painter = painterResource(id = R.drawable.ic_message_read),
            contentDescription = null,
            tint = colorResource(id = if (firstClickable) R.color.grey_60 else R.color.grey_30),
        )

        Icon(
            modifier = Modifier
                .size(24.dp)
                .then(
                    if (secondClickable) Modifier.applyBorderlessClickable { onClick(false) } else Modifier
                ),
            painter = painterResource(id = R.drawable.ic_action_must),
            contentDescription = null,
            tint = colorResource(id = if (secondClickable) R.color.grey_60 else R.color.grey_30),
        )
    }
}

/**
 * This helper uses composed because remember and rememberRipple must run inside composition, which
 * gives each icon its own interaction source.
 */
private fun Modifier.applyBorderlessClickable(onClick: () -> Unit) =
    composed {
        // Setting bounded to false lets the ripple spread past the 24dp icon instead of being
        // clipped to it.
        val indication = rememberRipple(bounded = false)
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = onClick
        )
    }
