/*
 * Places the upload progress line directly under the title, 6dp after the icon's end and up to the
 * action's start. fillToConstraints stretches its width across that whole span.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ProgressTextConstraints(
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
