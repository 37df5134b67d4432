/*
 * Defines the state-switch animation: new content fades in and slides in from one full width to
 * the right over 400 ms, while old content fades out over 200 ms.
 */
package com.weldatra.advodroid.explore

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal object ViewStateTransition {

    operator fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        (fadeIn() + slideInHorizontally(tween(400)) { it }) togetherWith
                fadeOut(tween(200))
}
