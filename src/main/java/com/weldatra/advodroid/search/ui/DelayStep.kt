/*
 * Waits 300 milliseconds on the calling coroutine, then sets showHeader to true.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun delayStep(showHeader: MutableState<Boolean>) {
    delay(300)
    showHeader.value = true
}
