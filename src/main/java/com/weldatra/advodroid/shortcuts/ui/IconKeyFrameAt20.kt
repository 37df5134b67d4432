/*
 * Sets the icon's alpha to 0 at frame 20, completing the fade from 1 at frame 10 within one tenth
 * of progress.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributeScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object IconKeyFrameAt20 : Lambda<Unit>(1), Function1<KeyAttributeScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributeScope.invoke() {
        alpha = 0f
    }

    override fun invoke(scope: KeyAttributeScope) {
        scope.invoke()
    }
}
