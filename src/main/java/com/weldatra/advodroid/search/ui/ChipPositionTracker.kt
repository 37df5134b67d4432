/*
 * Layout callback that records a chip label's measured width and flags the label as laid out. It
 * writes the shared state that FilterChipContent reads to size its loading shimmer.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.weldatra.advodroid.search.ui.FilterChipContent.Companion.setBooleanState
import com.weldatra.advodroid.search.ui.FilterChipContent.Companion.setIntState

internal class ChipPositionTracker(
	private val widthState: MutableState<Int>,
	private val visibleState: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {
	fun onChipPositioned(coordinates: LayoutCoordinates) {
		// The width is in pixels; FilterChipContent converts it back to dp.
		widthState.setIntState(coordinates.size.width)
		visibleState.setBooleanState(true)
	}

	override fun invoke(coordinates: LayoutCoordinates) {
		onChipPositioned(coordinates)
	}
}
