/*
 * Centers a layout item vertically on the root reference's span and stretches it across the
 * parent, inset 60 dp at the start and 16 dp at the end.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class RootBelowConstraints(private val rootRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        constrain.top.linkTo(rootRef.top)
        constrain.start.linkTo(constrain.parent.start, 60.dp)
        constrain.end.linkTo(constrain.parent.end, 16.dp)
        // Height is not set, so the item keeps its own height and sits centered between the root's
        // top and bottom.
        constrain.bottom.linkTo(rootRef.bottom)
        constrain.width = Dimension.fillToConstraints
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
