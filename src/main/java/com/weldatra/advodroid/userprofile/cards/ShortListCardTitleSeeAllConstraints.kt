package com.weldatra.advodroid.userprofile.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Anchors the see-all label to the parent's end and centers it vertically between the top and
 * bottom edges.
 */
object ShortListCardTitleSeeAllConstraints : (ConstrainScope) -> Unit {

    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // wrapContent keeps the label at its own text width instead of stretching.
        constrainAs.width = Dimension.wrapContent
    }
}
