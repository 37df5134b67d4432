/*
 * Switches a MediatorLiveData to a new source LiveData for each non-null input. The mapper runs on
 * a background thread, and the swap happens on the main thread.
 */
package com.weldatra.advodroid.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SwitchMapAsyncObserver<X, Y>(
    private val mapper: (X?) -> LiveData<Y>,
    private val result: MediatorLiveData<Y>,
) : Observer<X?> {
    private var source: LiveData<Y>? = null
    private var version = 0
    override fun onChanged(value: X?) {
        if (value == null) return
        // The version is read again on Main, so a mapping that finishes after a newer input is
        // discarded.
        val current = ++version
        CoroutineScope(Dispatchers.Default).launch {
            val newSource = mapper(value)
            withContext(Dispatchers.Main) {
                if (current != version) {
                    return@withContext
                }
                // If the mapper returns the current source, it is left attached rather than added
                // twice.
                if (source == newSource) {
                    return@withContext
                }
                // Removing the old source first means only one source feeds result at any time.
                source?.let { result.removeSource(it) }
                source = newSource
                result.addSource(source!!) { y -> result.setValue(y) }
            }
        }
    }
}
