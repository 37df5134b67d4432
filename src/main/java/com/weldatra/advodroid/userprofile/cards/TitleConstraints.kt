/*
 * Places the title at the parent's top, 6dp after the icon's end and up to the action's start.
 * fillToConstraints makes its width span exactly that gap, so long titles ellipsize there.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(private val iconRef: ConstrainedLayoutReference, private val actionRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(iconRef.end, margin = 6.dp)
        constrainScope.end.linkTo(actionRef.start)
        constrainScope.width = Dimension.fillToConstraints
    }
}
