/*
 * Draws a follow or join button whose look, label and optional icon depend on a local joined flag,
 * and whose clicks change both that flag and a shared count. FollowButton keeps the flag in
 * remembered state seeded from joined and reads it for the surface color, border, icon, tint and
 * text. A click goes through onFollowClicked to toggleFollowState, which adjusts the caller's
 * joinedValue counter, flips the flag and then runs the optional callback. getFollowButtonText
 * picks the label from the flag and from whether follow or join wording is wanted.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Composable
fun FollowButton(
    buttonModifier: Modifier,
    joinedValue: MutableState<Int>,
    joined: Boolean,
    useFollowText: Boolean,
    onClick: (()->Unit)?,
    showIcon:Boolean =false

) {
    // remember has no key, so the flag is seeded from joined only on first composition; later
    // changes to joined are not picked up while this button stays in the composition.
    val isJoined = remember { mutableStateOf(joined) }
    // Joined buttons use a white fill, and unjoined ones use the color returned by
    // AssetManager.getPrimaryColor, which is why the text and icon colors below flip between dark
    // and white.
    val color = if (isJoined.value) Color.White else Color(AssetManager.getPrimaryColor(LocalContext.current))
    val shape = RoundedCornerShape(4.dp)
    // An unjoined button gets a zero-width transparent stroke, so only the joined state shows a
    // visible grey outline.
    val border = if (isJoined.value) BorderStroke(1.dp, colorResource(R.color.grey_30)) else BorderStroke(0.dp, Color.Transparent)

    return Surface(
        modifier = buttonModifier,
        shape = shape,
        color = color,
        border = border,
    ) {
        Row(
            // Borderless ripple click that toggles the joined state
            modifier = Modifier.composed {
                // Wrapping clickable in composed gives it a composition scope, so the remembered
                // interaction source and ripple belong to this modifier.
                clickable(
                    indication = rememberRipple(bounded = false),
                    interactionSource = remember { MutableInteractionSource() },
                    enabled = true,
                    onClick = {
                        onFollowClicked(isJoined,joinedValue,onClick)
                    }
                )
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            if(showIcon){
                Icon(
                    imageVector = if (isJoined.value) Icons.Filled.Check else Icons.Filled.Add,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (isJoined.value) Color.Black else Color.White,
                )

                // The spacer is added only together with the icon, so text-only buttons have no
                // leading gap.
                Spacer(modifier = Modifier.size(getDimen(R.dimen.mini_padding)))
            }


            Text(
                text = getFollowButtonText(isJoined.value,useFollowText),
                color = if (isJoined.value) colorResource(R.color.grey_90) else colorResource(
                    R.color.white
                ),
                fontSize = MaterialTheme.typography.caption.fontSize,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Only forwards to toggleFollowState with the same arguments.
 */
private fun onFollowClicked(isJoined: MutableState<Boolean>,joinedValue: MutableState<Int>,
                            onClick: (()->Unit)? = null) = toggleFollowState(isJoined, joinedValue,onClick)

/**
 * The count is adjusted before the flag is flipped because the branch reads the old state. For
 * example, a count of 10 with the button unjoined becomes 11 and joined, and a second click brings
 * it back to 10 and unjoined.
 */
private fun toggleFollowState(isJoined: MutableState<Boolean>,joinedValue: MutableState<Int>,
                              onClick: (()->Unit)? = null) {
    // Update the joined value
    if (isJoined.value) {
        joinedValue.value = joinedValue.value - 1
    } else {
        joinedValue.value = joinedValue.value + 1
    }

    // Toggle the join state
    isJoined.value = !isJoined.value

    // Call the onClick function if not null
    onClick?.invoke()
}

@Composable
fun getFollowButtonText(isJoined: Boolean, useFollowText: Boolean): String {
    // The four cases are following or follow when useFollowText is true, and joined or join when
    // it is false, each chosen by isJoined.
    return if (useFollowText) {
        val resId = if (isJoined) R.string.following else R.string.follow
        stringResource(resId)
    } else {
        val resId = if (isJoined) R.string.joined else R.string.join
        stringResource(resId)
    }
}
