/*
 * Supplies ShopListTrackerState objects for Dagger. create() always returns the one shared
 * factory, while get() and newShopListTrackerState() each build a new state object, so the factory
 * holds no state of its own.
 */
package com.renretix.gtmtracking.shoplist;

import dagger.internal.Factory;

public final class ShopListTrackerState_Factory implements Factory<ShopListTrackerState> {
  private static final ShopListTrackerState_Factory INSTANCE = new ShopListTrackerState_Factory();

  @Override
  public ShopListTrackerState get() {
    return new ShopListTrackerState();
  }

  public static ShopListTrackerState_Factory create() {
    return INSTANCE;
  }

  public static ShopListTrackerState newShopListTrackerState() {
    return new ShopListTrackerState();
  }
}
