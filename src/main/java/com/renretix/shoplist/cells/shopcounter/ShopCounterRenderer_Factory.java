/*
 * Dagger factory with no state for ShopCounterRenderer: create() reuses the static INSTANCE, while
 * get() and newShopCounterRenderer() build a new no-argument renderer each time.
 */
package com.renretix.shoplist.cells.shopcounter;

import dagger.internal.Factory;

public final class ShopCounterRenderer_Factory implements Factory<ShopCounterRenderer> {

  private static final ShopCounterRenderer_Factory INSTANCE = new ShopCounterRenderer_Factory();

  public static ShopCounterRenderer_Factory create() {
    return INSTANCE;
  }

  public static ShopCounterRenderer newShopCounterRenderer() {
    return new ShopCounterRenderer();
  }

  @Override
  public ShopCounterRenderer get() {
    return new ShopCounterRenderer();
  }
}
