/*
 * Supplies OrdersContextWrapper objects for Dagger from one shared, stateless factory: create
 * always returns the same INSTANCE, while get builds a new wrapper on each call.
 */
package com.renretix.userorders.oldversion;

import dagger.internal.Factory;

public final class OrdersContextWrapper_Factory implements Factory<OrdersContextWrapper> {
  private static final OrdersContextWrapper_Factory INSTANCE = new OrdersContextWrapper_Factory();

  @Override
  public OrdersContextWrapper get() {
    return newOrdersContextWrapper();
  }

  public static OrdersContextWrapper_Factory create() {
    return INSTANCE;
  }

  public static OrdersContextWrapper newOrdersContextWrapper() {
    return new OrdersContextWrapper();
  }
}
