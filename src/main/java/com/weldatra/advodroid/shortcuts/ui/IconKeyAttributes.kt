/*
 * Registers the icon's four keyframes at 0, 10, 20 and 100 on the 0–100 progress scale, with the
 * same frames and alpha values as the description, so both fade together.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributesScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object IconKeyAttributes : Lambda<Unit>(1), Function1<KeyAttributesScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributesScope.invoke() {
        frame(
            0,
            IconKeyFrameAt0
        )
        frame(
            10,
            IconKeyFrameAt10
        )
        frame(
            20,
            IconKeyFrameAt20
        )
        // Frame 100 repeats alpha 0, so the icon stays hidden to the end.
        frame(
            100,
            IconKeyFrameAt100
        )
    }

    override fun invoke(scope: KeyAttributesScope) {
        scope.invoke()
    }
}
