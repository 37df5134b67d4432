/*
 * Builds the ContentTransform for animated content: the incoming content slides up into its
 * container with a 500 millisecond tween, and the outgoing content leaves with no exit animation.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

object PostsCountContentTransform{
    operator fun invoke(animatedContent : AnimatedContentTransitionScope<*>): ContentTransform =
    animatedContent.slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(durationMillis = 500)) togetherWith ExitTransition.None

}
