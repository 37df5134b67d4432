/*
 * Centers the title vertically in the parent and starts it 16dp after the icon's end.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ShortListCardTitleTextConstraints(
    private val iconRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(iconRef.end, margin = 16.dp)
        // With no end constraint, wrapContent sizes the title to its text, and the caller's end
        // padding adds 20dp after it.
        constrainAs.width = Dimension.wrapContent
    }
}
