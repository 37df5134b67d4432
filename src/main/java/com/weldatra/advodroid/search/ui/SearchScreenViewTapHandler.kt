/*
 * Hides the software keyboard on any tap, ignoring its position; with a null controller it does
 * nothing.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchScreenViewTapHandler(private val controller: SoftwareKeyboardController?) {
    fun onTapAt(offset: Offset) {
        controller?.hide()
    }
}
