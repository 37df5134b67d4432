package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Places the title relative to the image reference passed in, so that ref must belong to the same
 * layout scope.
 */
class TitleConstraints(private val r: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        // Leaves a 16 dp gap between the title and the image.
        constrainScope.start.linkTo(r.end, 16.dp)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Sets an explicit width dimension so the text is sized by its two vertical anchors.
        constrainScope.width = Dimension.fillToConstraints
    }
}
