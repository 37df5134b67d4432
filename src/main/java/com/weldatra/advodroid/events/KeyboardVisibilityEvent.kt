/*
 * Visibility event whose companion factories fix the flag to false or true.
 */
package com.weldatra.advodroid.events

class KeyboardVisibilityEvent(val isVisible: Boolean) {

    companion object {
        fun createHidden() = KeyboardVisibilityEvent(false)

        fun createVisible() = KeyboardVisibilityEvent(true)
    }
}
