/*
 * Wraps a navigation callback as a plain function and forwards each call to it.
 */
package com.weldatra.advodroid.search.ui

internal class ToolbarNavigationAction(
	private val onNavigate: () -> Unit,
) : () -> Unit {
	fun invokeCallback() {
		onNavigate()
	}

	override fun invoke() {
		invokeCallback()
	}
}
