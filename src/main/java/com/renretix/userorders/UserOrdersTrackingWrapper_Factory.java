/*
 * Builds UserOrdersTrackingWrapper objects for Dagger: create wraps a Context provider, and each
 * get call asks that provider for a Context and passes it to the static
 * newUserOrdersTrackingWrapper, which calls the constructor.
 */
package com.renretix.userorders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserOrdersTrackingWrapper_Factory implements Factory<UserOrdersTrackingWrapper> {
  private final Provider<Context> contextProvider;

  public UserOrdersTrackingWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserOrdersTrackingWrapper get() {
    // A new wrapper is made on every call; nothing here caches it.
    return newUserOrdersTrackingWrapper(contextProvider.get());
  }

  public static UserOrdersTrackingWrapper_Factory create(Provider<Context> contextProvider) {
    return new UserOrdersTrackingWrapper_Factory(contextProvider);
  }

  public static UserOrdersTrackingWrapper newUserOrdersTrackingWrapper(Context context) {
    return new UserOrdersTrackingWrapper(context);
  }
}
