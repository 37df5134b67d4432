/*
 * Holds one app-wide mutable map from string keys to nullable values.
 */
package com.weldatra.advodroid.util.debug

object DebugUtils {
    val debugValues: HashMap<String, Any?> = HashMap<String, Any?>()
}
