package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Links one horizontal anchor to the parent with a 16dp margin, and both vertical
 * anchors to it with zero margin.
 */
internal object ConstrainStartWithMargin : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top, 16.dp)
        ref.start.linkTo(ref.parent.start)
        ref.end.linkTo(ref.parent.end)
    }
}
