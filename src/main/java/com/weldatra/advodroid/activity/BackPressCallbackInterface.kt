package com.weldatra.advodroid.activity

/**
 * An interface for handling back press events.
 * Implementations of this interface should provide a method for implementing
 * the logic to be executed when a back press event occurs.
 */
fun interface BackPressCallbackInterface {
    /**
     * Handles the back press event.
     *
     * @return true to let the default back handling proceed,
     * false to consume the event.
     */
    fun handleBackPress(): Boolean
}
