/*
 * Pins a layout item to the parent's top and centers it horizontally with no margins, exactly
 * matching MotionSceneCenterConstraints.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object MotionSceneEndCenterConstraints: Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // No bottom link is set, so only the top anchors the item vertically.
        constrain.top.linkTo(constrain.parent.top)
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
