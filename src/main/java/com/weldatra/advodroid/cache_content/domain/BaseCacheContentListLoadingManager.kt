/*
 * Lets a loading manager follow a lifecycle and dispose all of its Rx subscriptions once the owner
 * is destroyed.
 */
package com.weldatra.advodroid.cache_content.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable

abstract class BaseCacheContentListLoadingManager : LifecycleObserver {
    /**
     * This must be assigned before ON_DESTROY fires, or onDestroy throws.
     */
    lateinit var disposables: CompositeDisposable

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
    }
}
