package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Attaches two horizontal anchors to root, unlike the other classes, which use one.
 */
class RootBelowConstraints(private val rootRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        // Links to a different root anchor than the other classes use.
        HorizontalAnchorable.a(
            constrain.f(),
            rootRef.f(),
            0f,
            0f,
            6,
            null
        )
        // Unequal side margins, 60 and 16, so this reference is not centered between them.
        VerticalAnchorable.b(
            constrain.e(),
            (constrain as ConstrainScope).d().e(),
            Dp.g(60f),
            0f,
            4,
            null
        )
        VerticalAnchorable.b(
            constrain.c(),
            (constrain as ConstrainScope).d().d(),
            Dp.g(16f),
            0f,
            4,
            null
        )
        // The second horizontal link ties another edge to the root as well.
        HorizontalAnchorable.a(
            constrain.a(),
            rootRef.c(),
            0f,
            0f,
            6,
            null
        )
        constrain.j(Dimension.a.a())
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
