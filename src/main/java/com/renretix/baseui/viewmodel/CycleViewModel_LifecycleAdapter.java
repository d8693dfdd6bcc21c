/*
 * Maps each of the six concrete lifecycle events of a LifecycleOwner onto the matching onView*
 * callback of a CycleViewModel, one callback per event. The onAny pass does nothing. An event
 * outside these six falls through every check and calls nothing.
 */
package com.renretix.baseui.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CycleViewModel_LifecycleAdapter implements GeneratedAdapter {
  final CycleViewModel mReceiver;

  CycleViewModel_LifecycleAdapter(CycleViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Callbacks here are bound to specific events, so the catch-all onAny pass has nothing to
    // dispatch.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // When a logger is given, a callback runs only if approveCall has not already approved the
      // same name during this dispatch, which prevents double invocation.
      if (!hasLogger || logger.approveCall("onViewCreate", 1)) {
        mReceiver.onViewCreate();
      }
      // Each event matches exactly one branch, so dispatch stops after the first hit.
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onViewStart", 1)) {
        mReceiver.onViewStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onViewResume", 1)) {
        mReceiver.onViewResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onViewPause", 1)) {
        mReceiver.onViewPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onViewStop", 1)) {
        mReceiver.onViewStop();
      }
      return;
    }
    // ON_DESTROY is the last check, so it needs no early return.
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onViewDestroy", 1)) {
        mReceiver.onViewDestroy();
      }
    }
  }
}
