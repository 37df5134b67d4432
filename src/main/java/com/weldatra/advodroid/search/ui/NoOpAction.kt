/*
 * Shared empty callback for places that need an action but should do nothing.
 */
package com.weldatra.advodroid.search.ui

internal object NoOpAction : () -> Unit {
	fun doNothing() {
		// No-op
	}

	override fun invoke() {
		doNothing()
	}
}
