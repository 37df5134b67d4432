/*
 * Forwards lifecycle events to a BaseCacheContentListLoadingManager. callMethods ignores calls
 * flagged onAny and reacts only to ON_DESTROY, which it turns into a call to the receiver's
 * onDestroy.
 */
package com.weldatra.advodroid.cache_content.domain;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseCacheContentListLoadingManager_LifecycleAdapter implements GeneratedAdapter {
    public final BaseCacheContentListLoadingManager mReceiver;

    public BaseCacheContentListLoadingManager_LifecycleAdapter(BaseCacheContentListLoadingManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for every event, so calls with onAny set do nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger, onDestroy runs unconditionally; with one, it runs only if
            // approveCall returns true.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
