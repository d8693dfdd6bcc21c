/*
 * Dagger Factory for ShopListRxEventsManager, which needs no dependencies. create always returns
 * the same shared factory, while get builds a new manager each time.
 */
package com.renretix.shoplist.ui.presenter.managers;

import dagger.internal.Factory;

public final class ShopListRxEventsManager_Factory implements Factory<ShopListRxEventsManager> {
  private static final ShopListRxEventsManager_Factory INSTANCE = new ShopListRxEventsManager_Factory();

  @Override
  public ShopListRxEventsManager get() {
    return newShopListRxEventsManager();
  }

  public static ShopListRxEventsManager_Factory create() {
    return INSTANCE;
  }

  public static ShopListRxEventsManager newShopListRxEventsManager() {
    return new ShopListRxEventsManager();
  }
}
