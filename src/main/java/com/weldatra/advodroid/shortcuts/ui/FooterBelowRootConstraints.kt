package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Same links as FooterConstraints, but only 8 away from the root instead of 40 from links.
 */
class FooterBelowRootConstraints(private val rootRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        // The 8f margin is the only spacing in this class.
        HorizontalAnchorable.a(
            constrain.f(),
            rootRef.c(),
            Dp.g(8f),
            0f,
            4,
            null
        )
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
            constrain.d().d(),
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
