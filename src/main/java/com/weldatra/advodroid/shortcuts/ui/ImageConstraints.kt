package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Stateless, so a single shared instance is used for every composition.
 */
object ImageConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // Offsets the image by 8 dp from the parent's horizontal anchor.
        HorizontalAnchorable.a(constrainScope.f(), constrainScope.d().f(), Dp.g(8f), 0.0f, 4, null)
        VerticalAnchorable.b(constrainScope.e(), constrainScope.d().e(), 0.0f, 0.0f, 6, null)
    }
}
