package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Places the title against the root and between the bar and the parent, with the same 16 margin on
 * both sides.
 */
class TitleConstraints(private val rootRef: ConstrainedLayoutReference, private val barRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        constrain.top.linkTo(rootRef.bottom)
        // Anchored to the bar, not the parent, so moving the bar also moves the title's edge.
        val anchorable: VerticalAnchorable = constrain.start
        val anchor: ConstraintLayoutBaseScope.VerticalAnchor = barRef.end
        // Reused for both side margins, so both sides stay equal; change it here to change both.
        val f = 16f
        anchorable.linkTo(anchor, Dp(f))
        constrain.end.linkTo(constrain.parent.end, Dp(f))
        // Sets the dimension after all anchors are in place.
        constrain.width = Dimension.fillToConstraints
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
