package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * r is the title reference and r2 is the image reference, matching the order in which the header
 * passes them.
 */
class SubtitleConstraints(
    private val r: ConstrainedLayoutReference,
    private val r2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // Vertical position follows the title, so the subtitle moves with it.
        HorizontalAnchorable.a(constrainScope.f(), r.c(), 0.0f, 0.0f, 6, null)
        // Uses the same 16 dp gap from the image as the title, so both texts start at one edge.
        VerticalAnchorable.b(constrainScope.e(), r2.d(), Dp.g(16f), 0.0f, 4, null)
        VerticalAnchorable.b(constrainScope.c(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
        constrainScope.j(Dimension.a.a())
    }
}
