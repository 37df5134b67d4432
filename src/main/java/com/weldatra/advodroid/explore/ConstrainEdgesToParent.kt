/*
 * Links all four edges of a ConstraintLayout child to its parent, so the child is centered on both
 * axes.
 */
package com.weldatra.advodroid.explore

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainEdgesToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
