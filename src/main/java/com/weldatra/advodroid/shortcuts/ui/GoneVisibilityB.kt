/*
 * Hides the constrained item and removes its space from the layout, with exactly the same effect
 * as GoneVisibilityA.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

object GoneVisibilityB: Function1<ConstrainScope, Unit> {

    fun applyVisibility(constrain: ConstrainScope) {
        constrain.visibility = Visibility.Gone
    }

    override fun invoke(constrain: ConstrainScope) {
        applyVisibility(constrain)
    }
}
