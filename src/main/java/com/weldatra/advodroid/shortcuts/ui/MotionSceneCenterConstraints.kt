/*
 * Pins a layout item to the parent's top edge and centers it horizontally;
 * MotionSceneConstraintSet uses it to place the root reference, which the bar and links follow.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object MotionSceneCenterConstraints: Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
