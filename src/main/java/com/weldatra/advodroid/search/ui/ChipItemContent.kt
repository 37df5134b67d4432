/*
 * Builds the composable for one category chip in a lazy list and exposes it as a plain function
 * taking the item scope, index, Composer and changed flags. The chip looks up its category by
 * index and marks itself selected by id match. It wires its click to ChipSelectAction and hands
 * the label to FilterChipContent, passing the loading flag through.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.search.models.SearchCategory

/** Chip item composable: selected state + FilterChip */
@OptIn(ExperimentalMaterialApi::class)
internal class ChipItemContent(
	private val categories: List<SearchCategory>,
	private val selectedCategory: SearchCategory?,
	private val controller: SoftwareKeyboardController?,
	private val onSelect: (SearchCategory) -> Unit,
	private val loading: Boolean,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
	/**
	 * An index outside categories throws. With no selected category, a chip is selected only when
	 * its own id is also null, and two categories sharing an id are selected together.
	 */
	private val content: @Composable LazyItemScope.(Int) -> Unit = { idx ->
		val category = categories[idx]
		val selected = selectedCategory?.id == category.id
		FilterChip(
			selected = selected,
			onClick = ChipSelectAction(controller, onSelect, category),
			colors = ChipDefaults.filterChipColors(
				backgroundColor = Color.Transparent,
				contentColor = colorResource(id = R.color.black_70_fade),
				selectedBackgroundColor = Color.Transparent,
			),
			border = FilterChipDefaults
				.filterChipBorder(
					enabled = true,
					selected = selected,
					borderColor = colorResource(id = R.color.grey_20),
					selectedBorderColor = colorResource(id = R.color.black_70_fade),
					borderWidth = 1.dp,
					selectedBorderWidth = 1.dp,
				),
			content = { FilterChipContent(loading, category).invoke(this, currentComposer, 0x6) },
		)
	}

	override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		// Runs the composable body with the composer handed in by the caller
		val body = content as (LazyItemScope, Int, Composer, Int) -> Unit
		body(scope, index, composer, changed)
	}
}
