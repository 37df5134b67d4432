/*
 * Hides the software keyboard each time it is called with a drag offset, ignoring the offset; a
 * null controller does nothing.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ChipOffsetKeyboardHider(
	private val controller: SoftwareKeyboardController?,
) : (Offset) -> Unit {
	fun hideKeyboardOnDrag(offset: Offset) {
		controller?.hide()
	}

	override fun invoke(offset: Offset) {
		hideKeyboardOnDrag(offset)
	}
}
