/*
 * Registers four description keyframes, at positions 0, 10, 20 and 100 of the 0–100 transition
 * scale, each pointing to its own attribute object.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributesScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object DescriptionKeyAttributes : Lambda<Unit>(1), Function1<KeyAttributesScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributesScope.invoke() {

        frame(
            0,
            DescriptionKeyFrameAt0
        )
        frame(
            10,
            DescriptionKeyFrameAt10
        )
        // Alpha drops from 1 at frame 10 to 0 here, a fade within a tenth of the swipe.
        frame(
            20,
            DescriptionKeyFrameAt20
        )
        frame(
            100,
            DescriptionKeyFrameAt100
        )
    }

    override fun invoke(scope: KeyAttributesScope) {
        scope.invoke()
    }
}
