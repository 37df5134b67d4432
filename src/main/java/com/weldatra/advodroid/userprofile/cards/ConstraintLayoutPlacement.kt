/*
 * Places measured ConstraintLayout children by running the Measurer's performLayout over the given
 * measurables in the caller's placement scope.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) {
    fun placeChildren(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
