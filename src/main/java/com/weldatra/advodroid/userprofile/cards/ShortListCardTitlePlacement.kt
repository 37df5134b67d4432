@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places children using the measurements the measurer already computed; measurables must be the
 * same list that was measured.
 */
class ShortListCardTitlePlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Should be called from [androidx.compose.ui.layout.MeasureScope.layout] block to perform placements.
     */
    override operator fun invoke(scope: Placeable.PlacementScope) {
        placeLayout(scope)
    }

    /**
     * Should be called from [androidx.compose.ui.layout.MeasureScope.layout] block to perform placements.
     */
    fun placeLayout(scope: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope inside the measurer, hence the with
        // block.
        with(measurer) { scope.performLayout(measurables) }
    }
}
