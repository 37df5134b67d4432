/*
 * Holds a ConstraintLayout constraint block that centers a child horizontally inside its parent.
 */
package com.weldatra.advodroid.explore

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainButton : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With no top link, the child sits 18dp above the parent's bottom edge.
            bottom.linkTo(parent.bottom, margin = 18.dp)
        }
    }
}
