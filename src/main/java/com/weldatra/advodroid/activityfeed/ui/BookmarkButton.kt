/*
 * Draws a bookmark icon that toggles between filled and unfilled on tap, with haptic feedback and
 * a short scale bounce. The icon and tint follow a local filledState rather than the filled
 * parameter, so a tap flips the icon at once. The parent's value overwrites it whenever filled
 * changes. A tap only acts when EventQueue reports its tap event ready. Setting pressed starts the
 * bounce effect, which clears pressed when it ends.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.performDefaultHapticFeedback
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Composable
fun BookmarkButton(
    filled: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    var pressed by remember { mutableStateOf(false) } // Used to kick off animation
    var filledState by remember { mutableStateOf(filled) } // Used for smooth animation
    var scale by remember { mutableStateOf(1f) } // Used for bounce animation

    // Keyed on filled, so a new value from the parent replaces any local toggle; if the parent
    // never changes filled after onClick, the local flip stays.
    LaunchedEffect(filled) {
        filledState = filled
    }

    val view = LocalView.current
    val context = LocalContext.current
    val onClickCallback = {
        if (EventQueue.getOrCreate().isReady(EventQueue.getTapEvent())) {
            view.performDefaultHapticFeedback()
            pressed = true
            // The local state is flipped before onClick, so the icon changes without waiting for
            // the parent to pass a new filled.
            filledState = !filledState
            onClick()
        }
    }

    // Start the smooth bounce when user presses button.
    val coroutineScope = rememberCoroutineScope()
    // A tap during a running bounce sets pressed to true while it is already true, so no new
    // bounce starts; only the icon toggles.
    LaunchedEffect(pressed) {
        if (pressed) {
            coroutineScope.launch {
                val animTime = 75
                val endValue = 1.5f
                // Each coroutineScope suspends until its child animation finishes, so the grow
                // from 1 to 1.5 over 75 ms ends before the 75 ms shrink back to 1 begins, 150 ms
                // in all.
                coroutineScope {
                    launch {
                        animate(
                            initialValue = 1f,
                            targetValue = endValue,
                            initialVelocity = 0f,
                            animationSpec = tween(animTime, easing = Ease)
                        ) { value, velocity ->
                            scale = value
                        }
                    }
                }
                coroutineScope {
                    launch {
                        animate(
                            initialValue = endValue,
                            targetValue = 1f,
                            initialVelocity = 0f,
                            animationSpec = tween(animTime, easing = Ease)
                        ) { value, velocity ->
                            scale = value
                        }
                    }
                }
                // Resetting pressed lets the next accepted tap change it to true again and restart
                // the bounce; the false value re-runs the effect, which then does nothing.
                pressed = false
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = if (filledState) {
                R.drawable.ic_bookmark_fill
            } else {
                R.drawable.ic_bookmark_unfill
            }),
            contentDescription = stringResource(id = R.string.bookmark),
            modifier = Modifier
                .size(18.dp)
                .scale(scale)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClickCallback
                ),
            tint = if (filledState) {
                Color(AssetManager.getThemeColor(context))
            } else {
                color
            }
        )
    }
}
