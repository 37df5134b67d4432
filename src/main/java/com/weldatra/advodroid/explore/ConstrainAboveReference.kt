/*
 * A reusable constraint block passed as the lambda to constrainAs. Invoking it links the element's
 * start and end to the parent and its bottom to the given reference's top.
 */
package com.weldatra.advodroid.explore

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centred horizontally with its bottom 7dp above the reference's top, so it stacks directly over
 * that element.
 */
internal class ConstrainAboveReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Only the bottom is linked vertically, so the height is not stretched toward the
            // parent's bottom.
            bottom.linkTo(reference.top, margin = 7.dp)
        }
    }
}
