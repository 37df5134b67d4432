/*
 * Runs the measurer's performLayout over the stored measurables when invoked in a placement scope,
 * so the placement step can be handed around as a function value.
 */
package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MeasurerPlacementBlock(private val measurer: Measurer, private val measurables: List<Measurable>) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
