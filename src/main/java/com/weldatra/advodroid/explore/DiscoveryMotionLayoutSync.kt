package com.weldatra.advodroid.explore

import androidx.compose.runtime.MutableState

/**
 * Copies the checked flag the caller passes into the local mutable state, so the caller's flag wins.
 */
fun syncChecked(isChecked: Boolean, checked: MutableState<Boolean>) {
    checked.value = isChecked
}
