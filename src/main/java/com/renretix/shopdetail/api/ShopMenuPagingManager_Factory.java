/*
 * Gives Dagger one shared factory whose get builds a new ShopMenuPagingManager on every call, so
 * each injection starts with its own page counter at 1.
 */
package com.renretix.shopdetail.api;

import dagger.internal.Factory;

public final class ShopMenuPagingManager_Factory implements Factory<ShopMenuPagingManager> {
  private static final ShopMenuPagingManager_Factory INSTANCE = new ShopMenuPagingManager_Factory();

  public static ShopMenuPagingManager_Factory create() {
    return INSTANCE;
  }

  public static ShopMenuPagingManager newShopMenuPagingManager() {
    return new ShopMenuPagingManager();
  }

  @Override
  public ShopMenuPagingManager get() {
    return new ShopMenuPagingManager();
  }
}
