/*
 * Dagger factory for OrdersPagingManager. The factory holds no state, so create returns one shared
 * INSTANCE, while get builds a new manager on every call.
 */
package com.renretix.userorders.view.adapter.data;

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
