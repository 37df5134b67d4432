/*
 * Draws the inside of a category chip: either the category name with an optional result-count
 * badge, or a rounded shimmer bar of the same width while loading. Two remembered states link the
 * branches. ChipPositionTracker writes the label row's pixel width and a laid-out flag when the
 * row is positioned, and the shimmer branch reads both. The companion's extensions are the
 * accessors used for those states here and in ChipPositionTracker.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.search.models.SearchCategory

/** Filter chip content composable: shimmer or text with badge */
internal class FilterChipContent(
	private val loading: Boolean,
	private val category: SearchCategory,
) : (RowScope, Composer, Int) -> Unit {
	private val content: @Composable RowScope.() -> Unit = {
		val isDataLoaded = remember { mutableStateOf(false) }
		val textBoundsWidthPx = remember { mutableStateOf(0) }
		if (loading && isDataLoaded.getBooleanValue()) {
			Box(contentAlignment = Alignment.Center) {
				Spacer(
					modifier = Modifier
						.height(12.dp)
						.width(
							with(LocalDensity.current) {
								// Converts pixels to dp with the current density, so 90 px at
								// density 3 gives 30 dp.
								textBoundsWidthPx
									.getIntValue()
									.toDp()
							},
						).clip(RoundedCornerShape(50))
						.background(brush = brushForShimmer()),
				)
			}
		} else {
			Row(
				modifier = Modifier
					.align(Alignment.CenterVertically)
					.onGloballyPositioned(ChipPositionTracker(textBoundsWidthPx, isDataLoaded)),
			) {
				Text(
					text = category.name ?: "",
					color = colorResource(id = R.color.grey_90),
				)
				// The badge shows only for a positive count; with zero or below, only the name
				// shows.
				if (category.resultsCount.value > 0) {
					val bgColor = colorResource(id = R.color.grey_5)
					Spacer(modifier = Modifier.size(6.dp))
					Text(
						text = category.resultsCount.value.toString(),
						modifier = Modifier
							.drawBehind(RoundedBackgroundDrawer(bgColor))
							.padding(horizontal = 6.dp, vertical = 1.dp),
						color = colorResource(id = R.color.grey_90),
						style = MaterialTheme.typography.caption,
					)
				}
			}
		}
	}

	override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
		// Runs the composable body with the composer handed in by the caller
		val body = content as (RowScope, Composer, Int) -> Unit
		body(scope, composer, changed)
	}
	companion object {
		private fun MutableState<Boolean>.getBooleanValue(): Boolean = value
		internal fun MutableState<Boolean>.setBooleanState(value: Boolean) {
			this.value = value
		}
		internal fun MutableState<Int>.getIntValue(): Int = value
		internal fun MutableState<Int>.setIntState(value: Int) {
			this.value = value
		}
	}
}
