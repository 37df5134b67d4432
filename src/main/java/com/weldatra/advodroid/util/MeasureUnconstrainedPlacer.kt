/*
 * Places one measured child at the layout's start corner at offset (0, 0); placeRelative mirrors
 * it horizontally in right-to-left layouts.
 */
package com.weldatra.advodroid.util

import androidx.compose.ui.layout.Placeable

class MeasureUnconstrainedPlacer(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Places inside the placement scope.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.apply {
            placeable.placeRelative(0, 0)
        }
    }
}
