/*
 * Wraps a constraint-layout Measurer as a placement lambda, so invoking it inside a placement
 * scope has the measurer position the stored measurables.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ShortcutLoadingPlaceChildren(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    fun placeChildren(placeableScope: Placeable.PlacementScope) {
        measurer.performLayout(placeableScope, measurables)
    }

    override fun invoke(placeableScope: Placeable.PlacementScope) {
        placeChildren(placeableScope)
    }
}
