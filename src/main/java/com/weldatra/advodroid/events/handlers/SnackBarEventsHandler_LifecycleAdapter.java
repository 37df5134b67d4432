/*
 * Forwards only ON_DESTROY from a LifecycleOwner to SnackBarEventsHandler.onActivityDestroy; every
 * other event is ignored.
 */
package com.weldatra.advodroid.events.handlers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SnackBarEventsHandler_LifecycleAdapter implements GeneratedAdapter {
    public final SnackBarEventsHandler handler;

    public SnackBarEventsHandler_LifecycleAdapter(SnackBarEventsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean hasLogger,
            MethodCallsLogger logger) {
        boolean hasLogger2 = logger != null;
        // If the hasLogger argument is true, the method returns before any event check and nothing
        // is called.
        if (hasLogger) {
            {
                return;
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the destroy call always runs; with one, approveCall has to allow
            // it.
            if (!hasLogger2 || logger.approveCall("onActivityDestroy", 1)) {
                handler.onActivityDestroy();
            }
        }
    }
}
