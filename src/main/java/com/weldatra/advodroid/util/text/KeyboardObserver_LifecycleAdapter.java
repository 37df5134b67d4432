/*
 * Forwards lifecycle events from an observed owner to a KeyboardObserver; only ON_DESTROY has an
 * effect, and it calls the observer's onActivityDestroy.
 */
package com.weldatra.advodroid.util.text;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class KeyboardObserver_LifecycleAdapter implements GeneratedAdapter {
    public final KeyboardObserver mReceiver;

    public KeyboardObserver_LifecycleAdapter(KeyboardObserver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no catch-all handler, so calls made for the any-event pass are dropped.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A logger may veto the call if onActivityDestroy already ran for this event; without
            // a logger it is always called.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
        }
    }
}
