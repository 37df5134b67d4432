/*
 * Wraps a callback so the software keyboard is hidden first, then the callback runs; a null
 * controller skips the hide.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardThenInvokeTwo(
	private val controller: SoftwareKeyboardController?,
	private val onInvoke: () -> Unit,
) : () -> Unit {
	fun hideKeyboardAndInvoke() {
		controller?.hide()
		onInvoke()
	}

	override fun invoke() {
		hideKeyboardAndInvoke()
	}
}
