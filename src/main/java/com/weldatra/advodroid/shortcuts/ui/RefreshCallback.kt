/*
 * Holds a no-argument action and runs it on each invoke.
 */
package com.weldatra.advodroid.shortcuts.ui

class RefreshCallback (
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
