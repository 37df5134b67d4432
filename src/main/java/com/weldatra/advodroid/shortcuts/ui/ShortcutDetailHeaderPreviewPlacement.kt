/*
 * Placement block that has the Measurer lay out children with the constraints list it was built
 * with.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ShortcutDetailHeaderPreviewPlacement(
    private val measurer: Measurer,
    private val constraints: List<Any>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, constraints)
    }
}
