/*
 * Forwards lifecycle events from a LifecycleOwner to a CopyDialogHandler: ON_RESUME calls
 * onActivityResume and ON_PAUSE calls onActivityPause, and any other event does nothing.
 */
package com.weldatra.advodroid.events.handlers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CopyDialogHandler_LifecycleAdapter implements GeneratedAdapter {
    public final CopyDialogHandler handler;

    public CopyDialogHandler_LifecycleAdapter(CopyDialogHandler handler) {
        this.handler = handler;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean hasLogger,
            MethodCallsLogger logger) {
        boolean hasLogger2 = logger != null;
        // When the hasLogger argument is true, the method returns before looking at the event, so
        // no handler method runs.
        if (hasLogger) {
            {
                return;
            }
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always goes through; otherwise approveCall decides whether
            // it runs.
            if (!hasLogger2 || logger.approveCall("onActivityResume", 1)) {
                handler.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger2 || logger.approveCall("onActivityPause", 1)) {
                handler.onActivityPause();
            }
        }
    }
}
