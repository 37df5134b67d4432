/*
 * Forwards lifecycle events to a BottomNavigationManager: resume, pause and destroy each map to
 * one receiver method, and any other event does nothing.
 */
package com.weldatra.advodroid.bottomnav;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BottomNavigationManager_LifecycleAdapter implements GeneratedAdapter {
    public final BottomNavigationManager mReceiver;

    public BottomNavigationManager_LifecycleAdapter(BottomNavigationManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny return at once, so each event is acted on only in the call made for
        // that specific event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the callback runs only when logger.approveCall lets this method name through,
            // so it is not repeated for the same event.
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                this.mReceiver.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                this.mReceiver.onActivityPause();
            }
            return;
        }
        // Destroy uses the same logger check as resume and pause.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                this.mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
