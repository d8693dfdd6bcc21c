/*
 * Supplies ShopDetailTrackingHelper to Dagger through one shared factory: create always returns
 * that single instance, while get and newShopDetailTrackingHelper each build a new helper with no
 * dependencies.
 */
package com.renretix.shopdetail;

import dagger.internal.Factory;

public final class ShopDetailTrackingHelper_Factory implements Factory<ShopDetailTrackingHelper> {
  private static final ShopDetailTrackingHelper_Factory INSTANCE = new ShopDetailTrackingHelper_Factory();

  public static ShopDetailTrackingHelper_Factory create() {
    return INSTANCE;
  }

  public static ShopDetailTrackingHelper newShopDetailTrackingHelper() {
    return new ShopDetailTrackingHelper();
  }

  @Override
  public ShopDetailTrackingHelper get() {
    return new ShopDetailTrackingHelper();
  }
}
