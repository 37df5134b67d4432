/*
 * Constrains a child to all four parent edges, with 16dp side margins, then uses bias to place it
 * within the free space.
 */
package com.weldatra.advodroid.explore

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainWithBias : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = 16.dp)
            // A bias of 0.5 keeps the child centered between the two 16dp margins.
            horizontalBias = 0.5f
            // A bias of 0.28 puts the child above center, about a quarter of the way down the free
            // vertical space.
            verticalBias = 0.28f
        }
    }
}
