/*
 * Constrains a card item to sit below the icon, starting 6dp past the title's end and stretching
 * to the parent's end.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ShortListCardItemConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(iconRef.bottom)
        constrainAs.start.linkTo(titleRef.end, margin = 6.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // fillToConstraints sizes the width to the gap between the title and the parent's end, so
        // a wider title leaves less room.
        constrainAs.width = Dimension.fillToConstraints
    }
}
