/*
 * Relays lifecycle events to a BaseSubmissionHandler: only ON_DESTROY, in a pass that is not the
 * onAny one, calls its onActivityDestroy.
 */
package com.weldatra.advodroid.submitcontent.handler;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseSubmissionHandler_LifecycleAdapter implements GeneratedAdapter {
  public final BaseSubmissionHandler mReceiver;

  public BaseSubmissionHandler_LifecycleAdapter(BaseSubmissionHandler receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Without a logger the call always runs; with one, approveCall decides, keyed by the method
      // name and call type 1.
      if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
        mReceiver.onActivityDestroy();
      }
    }
  }
}
