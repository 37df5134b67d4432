/*
 * Keeps the description fully opaque at frame 10, holding alpha 1 across the first tenth so the
 * fade toward frame 20 starts only here.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.KeyAttributeScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object DescriptionKeyFrameAt10 : Lambda<Unit>(1), Function1<KeyAttributeScope, Unit> {
    @JvmName("invokeOnScope")
    fun KeyAttributeScope.invoke() {
        alpha = 1f
    }

    override fun invoke(scope: KeyAttributeScope) {
        scope.invoke()
    }
}
