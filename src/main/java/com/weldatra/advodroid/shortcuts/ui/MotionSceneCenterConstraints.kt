package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Applies three anchor links, all with zero offsets, tying this reference to the matching parent
 * anchors.
 */
object MotionSceneCenterConstraints: Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        // Both float arguments are zero, so no margin separates this link from the parent anchor.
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
        // Only one horizontal link is made, so this constraint set alone does not fix both
        // vertical edges.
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
