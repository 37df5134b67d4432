/*
 * Pins the icon's alpha to 0 at frame 100, the transition's end, continuing the invisible state
 * reached at frame 20.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributeScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object IconKeyFrameAt100 : Lambda<Unit>(1), Function1<KeyAttributeScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributeScope.invoke() {
        alpha = 0f
    }

    override fun invoke(scope: KeyAttributeScope) {
        scope.invoke()
    }
}
