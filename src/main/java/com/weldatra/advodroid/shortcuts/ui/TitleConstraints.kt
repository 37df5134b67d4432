package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Places the title relative to the image reference passed in, so that ref must belong to the same
 * layout scope.
 */
class TitleConstraints(private val r: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        HorizontalAnchorable.a(constrainScope.f(), constrainScope.d().f(), 0.0f, 0.0f, 6, null)
        // Leaves a 16 dp gap between the title and the image.
        VerticalAnchorable.b(constrainScope.e(), r.d(), Dp.g(16f), 0.0f, 4, null)
        VerticalAnchorable.b(constrainScope.c(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
        // Sets an explicit width dimension so the text is sized by its two vertical anchors.
        constrainScope.j(Dimension.a.a())
    }
}
