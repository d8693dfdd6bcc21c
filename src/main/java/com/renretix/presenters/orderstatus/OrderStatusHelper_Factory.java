/*
 * Creates OrderStatusHelper instances, reading the Context provider anew on each get().
 * newOrderStatusHelper builds a helper directly from a Context, with no provider involved.
 */
package com.renretix.presenters.orderstatus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderStatusHelper_Factory implements Factory<OrderStatusHelper> {
  private final Provider<Context> contextProvider;

  public OrderStatusHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderStatusHelper get() {
    return new OrderStatusHelper(contextProvider.get());
  }

  public static OrderStatusHelper_Factory create(Provider<Context> contextProvider) {
    return new OrderStatusHelper_Factory(contextProvider);
  }

  public static OrderStatusHelper newOrderStatusHelper(Context context) {
    return new OrderStatusHelper(context);
  }
}
