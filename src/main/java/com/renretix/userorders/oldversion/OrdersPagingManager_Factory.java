/*
 * Supplies OrdersPagingManager objects for Dagger through one shared INSTANCE returned by create;
 * each get call constructs a new manager with its own page counter.
 */
package com.renretix.userorders.oldversion;

import dagger.internal.Factory;

public final class OrdersPagingManager_Factory implements Factory<OrdersPagingManager> {
  private static final OrdersPagingManager_Factory INSTANCE = new OrdersPagingManager_Factory();

  @Override
  public OrdersPagingManager get() {
    return newOrdersPagingManager();
  }

  public static OrdersPagingManager_Factory create() {
    return INSTANCE;
  }

  public static OrdersPagingManager newOrdersPagingManager() {
    return new OrdersPagingManager();
  }
}
