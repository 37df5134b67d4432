/*
 * Renders a like toggle with a count and keeps its own copy of the liked flag and count so a tap
 * shows at once, while resyncing whenever the caller passes new values. A tap only counts when the
 * shared tap event queue reports ready; it then plays haptic feedback, starts a scale pulse and,
 * if UserUtils.promptIfRestricted returns true, flips the flag, adjusts the count and reports the
 * new flag upward. A long click forwards to the count callback only while the local count is
 * positive. The pulse runs in an effect keyed on a boolean flag, which the effect clears itself
 * when the pulse ends.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.ClearRippleTheme
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.SlideToWidth
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.performDefaultHapticFeedback
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Like button with a like count.
 * The default state comes from the given like count and liked value.
 * When clicked, toggles the like state, updates the count and animates the button for feedback.
 * A long click opens the likes when the count is above zero.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LikeButton(
    itemDescription: String,
    likeCount: Int,
    isLikedDefault: Boolean,
    useThumbIcons: Boolean,
    onLikeCountClicked:()->Unit,
    tint: Color = Color.Black,
    modifier: Modifier = Modifier,
    onLikeClicked: (isLiked: Boolean) -> Unit
) {
    // Local state lets the icon and count change on tap without waiting for the caller to
    // recompose with new arguments.
    val isLiked = remember { mutableStateOf(isLikedDefault) }
    val likeCountState = remember {
        mutableStateOf(likeCount)
    }
    // The effect restarts only when the caller passes a different flag or count, and then
    // overwrites any local toggle; unchanged inputs leave local edits in place.
    LaunchedEffect(isLikedDefault, likeCount) {
        isLiked.value = isLikedDefault
        likeCountState.value = likeCount
    }
    // scale feeds Modifier.scale on the whole row, and animating is the trigger the effect at the
    // end of the function watches.
    val scale = remember { mutableStateOf(1f) }
    val animating = remember { mutableStateOf(false) }
    val iconTint = if(isLiked.value) Color(
        AssetManager.getThemeColor(
            LocalContext.current
        )
    ) else tint
    val view = LocalView.current

    // Keyed on the callback so the lambda is rebuilt only when that changes; it reads the count
    // state at click time, so the check is always current.
    val onLikeCountClick = remember(onLikeCountClicked) {
        {
            if (likeCountState.value > 0) {
                onLikeCountClicked()
            }
        }
    }
    val onLikeClick = {
        if(EventQueue.getOrCreate().isReady(EventQueue.getTapEvent())) {
            // Haptic feedback and the pulse happen for every accepted tap, even when
            // promptIfRestricted returns false and nothing is toggled.
            view.performDefaultHapticFeedback()
            animating.value = true
            if (UserUtils.promptIfRestricted(ApplicationConstants.UpdateEventType.LIKE)) {
                isLiked.value = !isLiked.value
                // Example: count 4 and not liked; the flag becomes true, so the count goes to 5,
                // and a second tap flips it back and returns 4.
                val newCount = likeCountState.value
                likeCountState.value = if (!isLiked.value) newCount - 1 else newCount + 1
                onLikeClicked(isLiked.value)
            }
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = getDimen(R.dimen.half_padding)),
        modifier = modifier
            .combinedClickable(onLongClick = onLikeCountClick, onClick = onLikeClick)
            .scale(scale.value)
    ) {
        CompositionLocalProvider(LocalRippleTheme provides ClearRippleTheme) {
            Icon(
                painter = painterResource(
                    id = if (useThumbIcons) {
                        if (isLiked.value) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up_unfilled
                    } else {
                        if (isLiked.value) R.drawable.ic_like_filled else R.drawable.ic_like_unfilled
                    }
                ),
                contentDescription = itemDescription,
                modifier = Modifier.size(getDimen(R.dimen.bottom_action_button_size)),
                tint = iconTint
            )
        }
        // The count text is left empty when the count is zero or lower, so no "0" is drawn; both
        // lambdas build the same text, the second at the width SlideToWidth hands it.
        SlideToWidth(text = {
            Text(
                text = if (likeCountState.value > 0) "${likeCountState.value}" else "",
            )
        }, thisWidth = { constrainWidth ->

            Text(
                text = if (likeCountState.value > 0) "${likeCountState.value}" else "",
                modifier = Modifier.width(constrainWidth),
                color = if(isLiked.value) Color(AssetManager.getThemeColor(LocalContext.current))
                else tint,
                style = MaterialTheme.typography.caption,
                fontWeight = FontWeight.Medium
            )
        })
    }
    val scope = rememberCoroutineScope()
    // Keyed on animating, so the block runs when it turns true and again when it is reset to
    // false, where the check skips work.
    LaunchedEffect(key1 = animating.value) {
        if(animating.value) {
            scope.launch {
                val animationSpec = tween<Float>(durationMillis = 75, easing = LinearEasing)
                // Grow first, then shrink back once the first animation has finished
                coroutineScope {
                    launch {
                        animate(
                            initialValue = 1f, targetValue = 1.5f, animationSpec = animationSpec
                        ) { value, velocity ->
                            scale.value = value
                        }
                    }
                }

                // Each coroutineScope waits for its child, so the shrink starts only after the
                // grow ends: 1 to 1.5 in 75 ms, then back to 1 in 75 ms, about 150 ms in all.
                coroutineScope {
                    launch {
                        animate(
                            initialValue = 1.5f, targetValue = 1f,
                            animationSpec = animationSpec,
                        ) { value, velocity ->
                            scale.value = value
                        }
                    }
                }

                // Clearing the flag lets the next tap restart the effect; a tap mid-pulse sets
                // true while already true, so it starts no second pulse.
                animating.value = false
            }
        }
    }
}
