package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * titleRef is the title reference and startAnchorRef is the image (or bar) reference, matching the order in which the
 * header passes them. Same layout rule as TitleConstraints, except the title reference takes the
 * place of the root in the first link.
 */
class SubtitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val startAnchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }

    fun applyConstraints(constrain: ConstrainScope) {
        // Vertical position follows the title, so the subtitle moves with it.
        constrain.top.linkTo(titleRef.bottom)
        // Uses the same 16 dp gap from the image as the title, so both texts start at one edge.
        val anchorable: VerticalAnchorable = constrain.start
        val anchor: ConstraintLayoutBaseScope.VerticalAnchor = startAnchorRef.end
        // Shared by both side margins so they cannot drift apart.
        val f = 16f
        anchorable.linkTo(anchor, Dp(f))
        constrain.end.linkTo(constrain.parent.end, Dp(f))
        // The dimension is applied last, as in TitleConstraints.
        constrain.width = Dimension.fillToConstraints
    }
}
