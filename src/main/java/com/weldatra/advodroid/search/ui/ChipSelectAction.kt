/*
 * Click handler for one chip: it hides the keyboard, then reports the bound category to onSelect.
 * A null controller skips the hide but still selects.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.weldatra.advodroid.search.models.SearchCategory

internal class ChipSelectAction(
	private val controller: SoftwareKeyboardController?,
	private val onSelect: (SearchCategory) -> Unit,
	private val category: SearchCategory,
) : () -> Unit {
	fun hideKeyboardAndSelect() {
		controller?.hide()
		onSelect(category)
	}

	override fun invoke() {
		hideKeyboardAndSelect()
	}
}
