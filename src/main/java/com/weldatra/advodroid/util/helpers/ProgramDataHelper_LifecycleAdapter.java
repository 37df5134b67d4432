/*
 * Forwards lifecycle events from an observed owner to a ProgramDataHelper; only ON_DESTROY has an
 * effect, and it calls the helper's onDestroy.
 */
package com.weldatra.advodroid.util.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProgramDataHelper_LifecycleAdapter implements GeneratedAdapter {
    public final ProgramDataHelper mReceiver;

    public ProgramDataHelper_LifecycleAdapter(ProgramDataHelper receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no catch-all handler, so calls made for the any-event pass are dropped
        // and only the specific event is dispatched.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, approveCall lets the lifecycle library skip onDestroy if it was
            // already called for this event; with no logger the call always goes through.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
