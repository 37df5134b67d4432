/*
 * Places a layout item 8 dp below the root reference and centers it horizontally within the
 * parent.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class FooterBelowRootConstraints(private val rootRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        constrain.top.linkTo(rootRef.bottom, 8.dp)
        // Linking both start and end to the parent with no margin centers the item, and its width
        // is left unchanged.
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
