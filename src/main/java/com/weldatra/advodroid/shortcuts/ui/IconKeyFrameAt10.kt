/*
 * Holds the icon at alpha 1 at frame 10, the last opaque point before it fades out by frame 20.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributeScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object IconKeyFrameAt10 : Lambda<Unit>(1), Function1<KeyAttributeScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributeScope.invoke() {
        alpha = 1f
    }

    override fun invoke(scope: KeyAttributeScope) {
        scope.invoke()
    }
}
