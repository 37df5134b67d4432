package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.dp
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
        constrainScope.top.linkTo(r.bottom)
        // Uses the same 16 dp gap from the image as the title, so both texts start at one edge.
        constrainScope.start.linkTo(r2.end, 16.dp)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
    }
}
