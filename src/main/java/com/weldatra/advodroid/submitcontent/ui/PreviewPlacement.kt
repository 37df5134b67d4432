// The constraint layout internals these fragments work with are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Hands placement to the measurer so children land where the constraint set put them.
 */
internal class PreviewPlacement(
    private val measurer: Measurer,
    private val placeables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Placeables must be in the order the measurer measured them.
     */
    override fun invoke(scope: Placeable.PlacementScope) = with(measurer) { scope.performLayout(placeables) }
}
