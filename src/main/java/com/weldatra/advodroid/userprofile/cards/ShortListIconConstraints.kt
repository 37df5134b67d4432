/*
 * Pins the thumbnail to the parent's start and links both its top and bottom to the parent, which
 * centers it vertically.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.constraintlayout.compose.ConstrainScope

internal object ShortListIconConstraints :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
