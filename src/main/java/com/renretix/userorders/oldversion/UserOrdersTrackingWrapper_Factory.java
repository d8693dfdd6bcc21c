/*
 * Dagger factory for UserOrdersTrackingWrapper: get builds a new wrapper from the context provider
 * on each call, while the static helpers create the factory or build a wrapper from a given
 * context.
 */
package com.renretix.userorders.oldversion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserOrdersTrackingWrapper_Factory implements Factory<UserOrdersTrackingWrapper> {
  private final Provider<Context> contextProvider;

  public UserOrdersTrackingWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static UserOrdersTrackingWrapper_Factory create(Provider<Context> contextProvider) {
    return new UserOrdersTrackingWrapper_Factory(contextProvider);
  }

  public static UserOrdersTrackingWrapper newUserOrdersTrackingWrapper(Context context) {
    return new UserOrdersTrackingWrapper(context);
  }

  @Override
  public UserOrdersTrackingWrapper get() {
    return new UserOrdersTrackingWrapper(contextProvider.get());
  }
}
