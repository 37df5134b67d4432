package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class FooterConstraints(private val linksRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    /**
     * The footer is kept 40 away from the links reference, the largest gap in this set.
     */
    fun applyConstraints(constrain: ConstrainScope) {
        // The 40f margin is the footer's separation from the links reference.
        HorizontalAnchorable.a(
            constrain.f(),
            linksRef.c(),
            Dp.g(40f),
            0f,
            4,
            null
        )
        // No side margins; the footer lines up with the parent on both sides.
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
