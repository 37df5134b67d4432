/*
 * Places the upload error line directly under the title, starting 6dp after the icon's end and
 * ending at the action's start. Its width is stretched with fillToConstraints to fill exactly that
 * span.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ErrorTextConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val iconRef: ConstrainedLayoutReference,
    private val actionRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.bottom)
        constrainScope.start.linkTo(iconRef.end, margin = 6.dp)
        constrainScope.end.linkTo(actionRef.start)
        constrainScope.width = Dimension.fillToConstraints
    }
}
