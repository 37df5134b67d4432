/*
 * Sets the description's alpha to 0 at frame 20, so between frames 10 and 20 it fades from fully
 * opaque to invisible.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributeScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object DescriptionKeyFrameAt20 : Lambda<Unit>(1), Function1<KeyAttributeScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributeScope.invoke() {
        alpha = 0f
    }

    override fun invoke(scope: KeyAttributeScope) {
        scope.invoke()
    }
}
