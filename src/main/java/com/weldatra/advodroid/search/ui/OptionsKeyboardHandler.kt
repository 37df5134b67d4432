/*
 * Hides the software keyboard whenever it is invoked with a tap offset.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class OptionsKeyboardHandler(private val controller: SoftwareKeyboardController?) : (Offset) -> Unit {
    fun hideKeyboardOnTap(offset: Offset) {
        // The offset is not used, and when the controller is null nothing happens.
        controller?.hide()
    }

    override fun invoke(offset: Offset) {
        hideKeyboardOnTap(offset)
    }
}
