/*
 * This measure policy drives a ConstraintLayout through the library's internal Measurer, which the
 * file-level suppression makes reachable. Each measure pass reads two Unit states so that a write
 * to either forces another pass. It then solves sizes from the inline DSL and revision, and places
 * the children with the same measurer. performLayout depends on the results of the preceding
 * performMeasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.explore

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasurePolicy(
    private val sizeState: MutableState<Unit>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val revision: Int,
    private val layoutState: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only so that this measure pass observes the state.
        sizeState.value

        // The layout size comes from the incoming constraints, the layout direction, the DSL and
        // the revision, not from the children directly.
        val size = with(measurer) {
            performMeasure(constraints, layoutDirection, dsl, measurables, revision)
        }
        // Read only so that this measure pass observes the state.
        layoutState.value

        // Placement runs after measurement in this block and reuses the positions the measurer
        // just solved for the same measurables.
        return layout(size.width, size.height) {
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}
