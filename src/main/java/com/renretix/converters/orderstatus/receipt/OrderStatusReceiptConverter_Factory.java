/*
 * Dagger factory for OrderStatusReceiptConverter. It holds a provider for the wrapper and builds a
 * new converter from it on each get().
 */
package com.renretix.converters.orderstatus.receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusReceiptConverter_Factory implements Factory<OrderStatusReceiptConverter> {
  /**
   * Queried on every get(), so whether converters share a wrapper depends on how this provider is
   * scoped.
   */
  private final Provider<OrderStatusReceiptWrapper> orderStatusReceiptWrapperProvider;

  public OrderStatusReceiptConverter_Factory(
      Provider<OrderStatusReceiptWrapper> orderStatusReceiptWrapperProvider) {
    this.orderStatusReceiptWrapperProvider = orderStatusReceiptWrapperProvider;
  }

  @Override
  public OrderStatusReceiptConverter get() {
    return new OrderStatusReceiptConverter(orderStatusReceiptWrapperProvider.get());
  }

  /**
   * Creates a new factory around the given provider each time; nothing is cached here.
   */
  public static OrderStatusReceiptConverter_Factory create(
      Provider<OrderStatusReceiptWrapper> orderStatusReceiptWrapperProvider) {
    return new OrderStatusReceiptConverter_Factory(orderStatusReceiptWrapperProvider);
  }

  /** Proxies {@link OrderStatusReceiptConverter#OrderStatusReceiptConverter(OrderStatusReceiptWrapper)}. */
  public static OrderStatusReceiptConverter newOrderStatusReceiptConverter(
      OrderStatusReceiptWrapper orderStatusReceiptWrapper) {
    // Builds a converter directly from a given wrapper, with no provider involved.
    return new OrderStatusReceiptConverter(orderStatusReceiptWrapper);
  }
}
