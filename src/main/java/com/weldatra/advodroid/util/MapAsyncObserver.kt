/*
 * Maps each non-null value on a background thread and posts only the newest result to the
 * MediatorLiveData.
 */
package com.weldatra.advodroid.util

import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapAsyncObserver<X, Y>(
    private val liveData: MediatorLiveData<Y?>,
    private val mapper: Function<X, Y>,
) : Observer<X?> {
    private var generation = 0L

    override fun onChanged(value: X?) {
        if (value == null) return
        // Each value takes a new generation number; if A gets 1 and B gets 2, a late A result
        // fails the check below and is dropped.
        val current = synchronized(this) { ++generation }
        CoroutineScope(Dispatchers.Default).launch {
            val result = mapper.apply(value)
            synchronized(this@MapAsyncObserver) {
                if (current == generation) liveData.postValue(result)
            }
        }
    }
}
