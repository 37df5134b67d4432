/*
 * Wraps a callback as a function object; calling it or invokeAction runs the callback.
 */
package com.weldatra.advodroid.util

class ToolbarButtonAction(
    private val action: () -> Unit
) : () -> Unit {
    fun invokeAction() {
        action()
    }
    /**
     * Overrides the invoke action.
     */
    override fun invoke() {
        invokeAction()
    }
}
