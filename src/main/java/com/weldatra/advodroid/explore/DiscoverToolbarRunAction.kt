/*
 * Adapts a stored action into a function value; invoking it runs the action.
 */
package com.weldatra.advodroid.explore

class DiscoverToolbarRunAction(
    private val action: () -> Unit,
) : () -> Unit {
    fun runAction(): Unit = action()
    override fun invoke() = runAction()
}
