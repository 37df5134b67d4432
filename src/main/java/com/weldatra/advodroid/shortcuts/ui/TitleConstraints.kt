package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Places the title relative to the image reference passed in, so that ref must belong to the same
 * layout scope. Built with a bar reference too, it places the title below the first reference (the
 * root) and between the bar and the parent instead.
 */
class TitleConstraints(
    private val anchorRef: ConstrainedLayoutReference,
    private val barRef: ConstrainedLayoutReference? = null
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        if (barRef != null) {
            applyConstraints(constrainScope)
            return
        }
        constrainScope.top.linkTo(constrainScope.parent.top)
        // Leaves a 16 dp gap between the title and the image.
        constrainScope.start.linkTo(anchorRef.end, 16.dp)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Sets an explicit width dimension so the text is sized by its two vertical anchors.
        constrainScope.width = Dimension.fillToConstraints
    }

    /**
     * Places the title against the root and between the bar and the parent, with the same 16 margin
     * on both sides.
     */
    fun applyConstraints(constrain: ConstrainScope) {
        constrain.top.linkTo(anchorRef.bottom)
        // Anchored to the bar, not the parent, so moving the bar also moves the title's edge.
        val anchorable: VerticalAnchorable = constrain.start
        val anchor: ConstraintLayoutBaseScope.VerticalAnchor = (barRef ?: anchorRef).end
        // Reused for both side margins, so both sides stay equal; change it here to change both.
        val f = 16f
        anchorable.linkTo(anchor, Dp(f))
        constrain.end.linkTo(constrain.parent.end, Dp(f))
        // Sets the dimension after all anchors are in place.
        constrain.width = Dimension.fillToConstraints
    }
}
