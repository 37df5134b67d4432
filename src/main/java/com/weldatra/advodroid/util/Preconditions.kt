/*
 * Returns the argument when it is non-null, and otherwise throws NullPointerException with the
 * message.
 */
package com.weldatra.advodroid.util

/**
 * Similar to Java's Objects.requireNonNull.
 **/
object Preconditions {
    @JvmOverloads
    fun <T : Any> requireNonNull(obj: T?, message: String = "Argument must not be null"): T =
        obj ?: throw NullPointerException(message)
}
