package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Same layout rule as TitleConstraints, except the title reference takes the place of the root in
 * the first link.
 */
class SubtitleConstraints(private val titleRef: ConstrainedLayoutReference, private val barRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        // Chains below the title, so the subtitle follows every change to the title's placement.
        HorizontalAnchorable.a(
            constrain.f(),
            titleRef.c(),
            0f,
            0f,
            6,
            null
        )
        val anchorable: VerticalAnchorable = constrain.e()
        val anchor: ConstraintLayoutBaseScope.VerticalAnchor = barRef.d()
        // Shared by both side margins so they cannot drift apart.
        val f = 16f
        VerticalAnchorable.b(
            anchorable,
            anchor,
            Dp.g(f),
            0f,
            4,
            null
        )
        VerticalAnchorable.b(
            constrain.c(),
            (constrain as ConstrainScope).d().d(),
            Dp.g(f),
            0f,
            4,
            null
        )
        // The dimension is applied last, as in TitleConstraints.
        constrain.j(Dimension.a.a())
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
