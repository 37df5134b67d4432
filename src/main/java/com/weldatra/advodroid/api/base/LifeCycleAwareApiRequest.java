package com.weldatra.advodroid.api.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * API request that cancels itself when its LifecycleOwner is destroyed.
 *
 * @param <T> type of the parsed response
 */

public class LifeCycleAwareApiRequest<T> extends ApiRequest<T> implements DefaultLifecycleObserver {
    /**
     * Only takes effect once this object is registered as an observer on the owner's Lifecycle.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        //Cancel the ongoing request
        cancelRequest();
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
