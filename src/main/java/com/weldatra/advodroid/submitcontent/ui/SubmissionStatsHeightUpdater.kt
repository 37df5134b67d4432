/*
 * Sets the shared height state from whether the overlays map is empty: defaultHeight in dp when it
 * is empty, otherwise a fixed 160 dp. For example, defaultHeight 240f with no overlays gives
 * 240.dp.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SubmissionStatsHeightUpdater(
    private val overlays:State<Map<*, *>>,
    private val height: MutableState<Dp>,
    private val defaultHeight:Float
) {
    operator fun invoke() {
        if (overlays.value.isEmpty()) {
            height.value = defaultHeight.dp
        } else {
            height.value = 160.dp
        }
    }
}
