/*
 * Hides the software keyboard when called, and does nothing when no keyboard controller is given.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchScreenHeaderHideKeyboard(private val controller: SoftwareKeyboardController?) {
    fun hideKeyboard() {
        controller?.hide()
    }
}
