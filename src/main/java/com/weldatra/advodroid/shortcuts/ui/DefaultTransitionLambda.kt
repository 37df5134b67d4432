/*
 * Configures the scene's default transition: an upward swipe on the content drives progress, while
 * the icon and description get keyframed attributes from their own key-attribute objects.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.OnSwipe
import androidx.constraintlayout.compose.SwipeDirection
import androidx.constraintlayout.compose.SwipeSide
import androidx.constraintlayout.compose.SwipeTouchUp
import androidx.constraintlayout.compose.TransitionScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal class DefaultTransitionLambda(
    private val content: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<TransitionScope, Unit> {
    override fun invoke(scope: TransitionScope) {
        // Progress follows the bottom edge of the content as it is dragged up; AutoComplete lets
        // the transition finish by itself after release instead of halting where the finger
        // lifted.
        scope.onSwipe = OnSwipe(
            content,
            SwipeSide.Bottom,
            SwipeDirection.Up,
            onTouchUp = SwipeTouchUp.AutoComplete,
        )

        scope.keyAttributes(
            icon,
            keyAttributesContent = IconKeyAttributes
        )
        scope.keyAttributes(
            description,
            keyAttributesContent = DescriptionKeyAttributes
        )
    }
}
