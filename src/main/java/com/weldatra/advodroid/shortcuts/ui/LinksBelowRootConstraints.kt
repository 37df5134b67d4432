/*
 * Places a layout item directly below the root reference, with no gap, and centers it horizontally
 * between the parent's start and end.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class LinksBelowRootConstraints(private val rootRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        // Unlike LinksConstraints, this uses the root as the vertical anchor, not the subtitle.
        constrain.top.linkTo(rootRef.bottom)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
