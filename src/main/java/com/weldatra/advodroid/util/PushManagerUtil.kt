/*
 * Declares an empty class with an empty companion object.
 */
package com.weldatra.advodroid.util

class PushManagerUtil {
    companion object
}
