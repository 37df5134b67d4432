/*
 * Pins the title icon to the parent's start and to both its top and bottom, which centers it
 * vertically.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.constraintlayout.compose.ConstrainScope

object ShortListCardTitleIconConstraints : (ConstrainScope) -> Unit {

    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
