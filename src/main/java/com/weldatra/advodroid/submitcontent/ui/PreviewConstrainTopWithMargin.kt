/*
 * Pins the element 16dp below the parent's top and centres it horizontally.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val PreviewConstrainTopWithMargin: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 16.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
