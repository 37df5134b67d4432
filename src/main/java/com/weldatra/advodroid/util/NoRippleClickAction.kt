package com.weldatra.advodroid.util

/**
 * Wraps a click action so it can be passed as a plain function.
 */
class NoRippleClickAction(private val action: () -> Unit) : () -> Unit {
    private fun invokeAction() {
        action()
    }
    /**
     * override the invoke function with action
     */
    override fun invoke() {
        invokeAction()
    }
}
