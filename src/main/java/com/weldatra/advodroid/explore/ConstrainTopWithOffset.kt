/*
 * A single stateless instance usable as a constrainAs lambda. Each use links the element's top and
 * both sides to the parent.
 */
package com.weldatra.advodroid.explore

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centred horizontally, sitting 11dp below the parent's top; no bottom link, so height is
 * unconstrained.
 */
internal object ConstrainTopWithOffset : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top, margin = 11.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
