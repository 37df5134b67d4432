/*
 * Positions a layout item directly beneath the given root reference, inset 16 dp from the parent's
 * start edge.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class BarBelowRootConstraints(private val rootRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        constrain.top.linkTo(rootRef.bottom)
        // No end link is set, so the item stays aligned to the start rather than centered between
        // the parent's edges.
        constrain.start.linkTo(constrain.parent.start, 16.dp)
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
