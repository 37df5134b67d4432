/*
 * Marks the constrained item as gone, so it is hidden and takes no space in the layout.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

object GoneVisibilityA: Function1<ConstrainScope, Unit> {

    fun applyVisibility(constrain: ConstrainScope) {
        constrain.visibility = Visibility.Gone
    }

    override fun invoke(constrain: ConstrainScope) {
        applyVisibility(constrain)
    }
}
