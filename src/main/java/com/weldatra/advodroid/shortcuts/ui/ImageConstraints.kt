/*
 * Constraint block that pins a view to the parent's top with an 8 dp margin and to the parent's
 * start with none; it sets no end, bottom or size.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object ImageConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 8.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
