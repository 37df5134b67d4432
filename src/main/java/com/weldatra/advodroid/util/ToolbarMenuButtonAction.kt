/*
 * A function object that runs the stored callback each time it is invoked.
 */
package com.weldatra.advodroid.util

class ToolbarMenuButtonAction(
    private val action: () -> Unit
) : () -> Unit {
    private fun invokeAction() {
        action()
    }
    override fun invoke() {
        invokeAction()
    }
}
