/*
 * Dagger factory that builds a new MyAccountTrackingHandler on each get, using a Context taken
 * from its provider at that moment. create wraps a provider, and newMyAccountTrackingHandler
 * builds a handler directly from a given Context.
 */
package com.renretix.loyalties.tracking.handlers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountTrackingHandler_Factory implements Factory<MyAccountTrackingHandler> {
  private final Provider<Context> contextProvider;

  public MyAccountTrackingHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAccountTrackingHandler get() {
    return newMyAccountTrackingHandler(contextProvider.get());
  }

  public static MyAccountTrackingHandler_Factory create(Provider<Context> contextProvider) {
    return new MyAccountTrackingHandler_Factory(contextProvider);
  }

  public static MyAccountTrackingHandler newMyAccountTrackingHandler(Context context) {
    return new MyAccountTrackingHandler(context);
  }
}
