/*
 * Keeps the description transparent at the transition's end; since frame 20 already sets alpha 0,
 * alpha stays at 0 from 20 through 100.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributeScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object DescriptionKeyFrameAt100 : Lambda<Unit>(1), Function1<KeyAttributeScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributeScope.invoke() {
        alpha = 0f
    }

    override fun invoke(scope: KeyAttributeScope) {
        scope.invoke()
    }
}
