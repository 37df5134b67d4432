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
        constrain.top.linkTo(titleRef.bottom)
        val anchorable: VerticalAnchorable = constrain.start
        val anchor: ConstraintLayoutBaseScope.VerticalAnchor = barRef.end
        // Shared by both side margins so they cannot drift apart.
        val f = 16f
        anchorable.linkTo(anchor, Dp(f))
        constrain.end.linkTo(constrain.parent.end, Dp(f))
        // The dimension is applied last, as in TitleConstraints.
        constrain.width = Dimension.fillToConstraints
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
