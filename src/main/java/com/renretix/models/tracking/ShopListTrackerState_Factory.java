/*
 * Supplies ShopListTrackerState objects through Dagger's Factory interface: get() builds a new
 * instance on every call, while create() always returns the one shared factory, which holds no
 * state.
 */
package com.renretix.models.tracking;

import com.renretix.gtmtracking.shoplist.ShopListTrackerState;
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

  /**
   * Builds a ShopListTrackerState directly, without going through a factory instance.
   */
  public static ShopListTrackerState newShopListTrackerState() {
    return new ShopListTrackerState();
  }
}
