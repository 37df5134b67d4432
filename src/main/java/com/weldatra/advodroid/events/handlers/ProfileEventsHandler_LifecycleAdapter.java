/*
 * Forwards lifecycle events from a LifecycleOwner to a ProfileEventsHandler: ON_RESUME, ON_PAUSE
 * and ON_DESTROY each map to the handler method of matching name, and other events are ignored.
 */
package com.weldatra.advodroid.events.handlers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProfileEventsHandler_LifecycleAdapter implements GeneratedAdapter {
    public final ProfileEventsHandler handler;

    public ProfileEventsHandler_LifecycleAdapter(ProfileEventsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean hasLogger,
            MethodCallsLogger logger) {
        boolean hasLogger2 = logger != null;
        // A true hasLogger argument ends the call at once, before any event is matched, so no
        // handler method runs.
        if (hasLogger) {
            {
                return;
            }
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // A null logger lets every call through; a present logger must approve each one by
            // name first.
            if (!hasLogger2 || logger.approveCall("onActivityResume", 1)) {
                handler.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger2 || logger.approveCall("onActivityPause", 1)) {
                handler.onActivityPause();
            }
            return;
        }
        // The last branch needs no return, since the method ends right after it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger2 || logger.approveCall("onActivityDestroy", 1)) {
                handler.onActivityDestroy();
            }
        }
    }
}
