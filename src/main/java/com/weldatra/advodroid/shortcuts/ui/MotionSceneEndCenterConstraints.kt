package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Holds the same three zero-offset parent links as MotionSceneCenterConstraints.
 */
object MotionSceneEndCenterConstraints: Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        // Identical to the start-set center constraints, so this reference keeps its place across
        // the transition.
        VerticalAnchorable.b(
            constrain.e(),
            (constrain as ConstrainScope).d().e(),
            0f,
            0f,
            6,
            null
        )
        VerticalAnchorable.b(
            constrain.c(),
            (constrain as ConstrainScope).d().d(),
            0f,
            0f,
            6,
            null
        )
        HorizontalAnchorable.a(
            constrain.f(),
            (constrain as ConstrainScope).d().f(),
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
