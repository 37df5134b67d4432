package com.weldatra.advodroid.userprofile.cards

/**
 * Wraps a callback; calling the wrapper or runAction runs the action once.
 */
class ShortListCardTitleRunAction(private val action: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        runAction()
    }

    fun runAction() {
        action()
    }
}
