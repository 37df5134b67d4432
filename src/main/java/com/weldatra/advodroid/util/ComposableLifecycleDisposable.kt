/*
 * Removes a lifecycle observer from its owner when a DisposableEffect leaves composition, so the
 * observer stops getting events after disposal.
 */
package com.weldatra.advodroid.util

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ComposableLifecycleDisposable(
    private val owner: LifecycleOwner, private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Dispose the Lifecycle Observer.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
