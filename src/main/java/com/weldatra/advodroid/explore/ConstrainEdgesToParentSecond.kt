/*
 * Works the same as ConstrainEdgesToParent: start, top, bottom and end are pinned to the parent,
 * which centers the child both ways.
 */
package com.weldatra.advodroid.explore

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainEdgesToParentSecond : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
