/*
 * Links all four edges to the parent, centring the element on both axes.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.constraintlayout.compose.ConstrainScope

internal val PreviewConstrainToParentEdges: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
