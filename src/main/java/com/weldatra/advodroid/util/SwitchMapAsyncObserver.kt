package com.weldatra.advodroid.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SwitchMapAsyncObserver<X, Y>(
    private val mapper: (X?) -> LiveData<Y>,
    private val result: MediatorLiveData<Y>,
) : Observer<X?> {
    private var source: LiveData<Y>? = null
    override fun onChanged(value: X?) {
        if (value == null) return
        CoroutineScope(Dispatchers.Default).launch {
            val newSource = mapper(value)
            // An unchanged source stays attached. Otherwise the old source is detached before the
            // new one is added, so only one source feeds result.
            if (source == newSource) {
                return@launch
            }
            source?.let { result.removeSource(it) }
            source = newSource
            result.addSource(source!!) { y -> result.setValue(y) }
        }
    }
}
