/*
 * Defines the transition for a changing count: the new content slides down into place over 500 ms,
 * and the outgoing content gets no exit animation.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState

/**
 * Typed on MutableState<String> targets, so it only fits an AnimatedContent whose target state is
 * that type.
 */
internal val SubmissionContentTransform: AnimatedContentTransitionScope<MutableState<String>>.() -> ContentTransform = {
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Down,
        animationSpec = tween(durationMillis = 500)
    ) togetherWith
            ExitTransition.None
}
