package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/**
 * While the fling animation runs, copies each animated value into the motion progress state.
 */
internal class ApplyMotionProgressListener(private val state: MutableState<Float>) :
    Function1<Animatable<Float, AnimationVector1D>, Unit> {
    /**
     * Called once per animation frame. The listener holds only the state it writes into; it keeps
     * no reference to the animatable between calls.
     */
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        state.value = animatable.value
    }
}
