/*
 * Wraps a callback so the software keyboard is hidden before it runs; with a null controller, only
 * the callback runs.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardThenInvoke(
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
