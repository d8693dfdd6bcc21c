/*
 * Dagger factory for OrderStatusReceiptWrapper. It keeps one provider per constructor argument and
 * asks each one for a value whenever get() builds a new wrapper.
 */
package com.renretix.converters.orderstatus.receipt;

import android.content.Context;

import com.renretix.models.models.Session;
import com.renretix.presenters.orderstatus.OrderStatusHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusReceiptWrapper_Factory implements Factory<OrderStatusReceiptWrapper> {
  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderStatusHelper> helperProvider;

  public OrderStatusReceiptWrapper_Factory(Provider<Session> sessionProvider,
      Provider<Context> contextProvider, Provider<OrderStatusHelper> helperProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public OrderStatusReceiptWrapper get() {
    // Each call asks all three providers again, in the order session, context, helper, and returns
    // a new wrapper; any sharing of those objects depends on the providers.
    return new OrderStatusReceiptWrapper(sessionProvider.get(), contextProvider.get(), helperProvider.get());
  }

  /**
   * Returns a new factory around the given providers on every call.
   */
  public static OrderStatusReceiptWrapper_Factory create(Provider<Session> sessionProvider,
      Provider<Context> contextProvider, Provider<OrderStatusHelper> helperProvider) {
    return new OrderStatusReceiptWrapper_Factory(sessionProvider, contextProvider, helperProvider);
  }

  /** Proxies {@link OrderStatusReceiptWrapper#OrderStatusReceiptWrapper(Session, Context, OrderStatusHelper)}. */
  public static OrderStatusReceiptWrapper newOrderStatusReceiptWrapper(Session session,
      Context context, OrderStatusHelper helper) {
    // Builds a wrapper directly from the given values, with no providers involved.
    return new OrderStatusReceiptWrapper(session, context, helper);
  }
}
