/*
 * Clears an element's focus when the on-screen keyboard closes while that element is focused. Two
 * remembered boolean states drive this. One mirrors the element's focus. The other records whether
 * the keyboard has been seen open during the current focus. The focus listener updates both. Only
 * while focused does composition read keyboard visibility and launch an effect keyed on it, which
 * reruns each time visibility flips.
 */
package com.weldatra.advodroid.util

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

object ClearFocusOnKeyboardDismissModifier {
    /**
     * Each accessor below only reads or writes value on the state it is called on; the names only
     * tell which of the two flags is meant.
     */
    private fun MutableState<Boolean>.isFocusedState(): Boolean {
        return readFocusFlag()
    }

    private fun MutableState<Boolean>.setFocusedState(value: Boolean) {
        writeFocusFlag(value)
    }

    private fun MutableState<Boolean>.isKeyboardShown(): Boolean {
        return readKeyboardFlag()
    }

    private fun MutableState<Boolean>.setKeyboardShown(value: Boolean) {
        writeKeyboardFlag(value)
    }

    private fun MutableState<Boolean>.readFocusFlag(): Boolean {
        return value
    }

    private fun MutableState<Boolean>.writeFocusFlag(next: Boolean) {
        value = next
    }

    private fun MutableState<Boolean>.readKeyboardFlag(): Boolean {
        return value
    }

    private fun MutableState<Boolean>.writeKeyboardFlag(next: Boolean) {
        value = next
    }

    /**
     * Clears the focus when the keyboard is dismissed while
     * the element is focused.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        val isFocused = remember { mutableStateOf(false) }
        val isKeyboardShown = remember { mutableStateOf(false) }
        // An unfocused element neither reads the insets nor runs the effect, so keyboard changes
        // elsewhere cannot clear anything.
        if (isFocused.isFocusedState()) {
            val isKeyboardOpen = WindowInsets.isImeVisible
            val focusManager = LocalFocusManager.current
            LaunchedEffect(key1 = isKeyboardOpen) {
                if (isKeyboardOpen) {
                    isKeyboardShown.setKeyboardShown(true)
                } else if (isKeyboardShown.isKeyboardShown()) {
                    // Ignore the first false result (cheap way to
                    // ignore when keyboard does not launch initially)
                    focusManager.clearFocus()
                }
            }
        }
        // This acts only when focus actually changes. Gaining focus resets the keyboard flag, so a
        // keyboard that is still closed at that moment is not taken for a dismissal.
        return modifier.onFocusEvent { state ->
            if (isFocused.isFocusedState() != state.isFocused) {
                isFocused.setFocusedState(state.isFocused)
                if (isFocused.isFocusedState()) {
                    isKeyboardShown.setKeyboardShown(false)
                }
            }
        }
    }
}
