/*
 * Forwards lifecycle events from a LifecycleOwner to a BaseViewModel. It calls the receiver's
 * onViewDestroy when ON_DESTROY arrives and ignores every other event.
 */
package com.renretix.baseui.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseViewModel_LifecycleAdapter implements GeneratedAdapter {
  final BaseViewModel mReceiver;

  BaseViewModel_LifecycleAdapter(BaseViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass carries no specific-event work here, so it returns at once; ON_DESTROY is
    // handled in the non-onAny pass.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With a logger present, approveCall refuses a method name it has already approved, so
      // onViewDestroy runs at most once per event dispatch.
      if (!hasLogger || logger.approveCall("onViewDestroy", 1)) {
        mReceiver.onViewDestroy();
      }
    }
  }
}
