/*
 * Key function that ignores its argument and always returns null.
 */
package com.weldatra.advodroid.shortcuts.ui

object NullItemKey : (Any?) -> Any? {

    override fun invoke(action: Any?): Void? {
        return null
    }
}
