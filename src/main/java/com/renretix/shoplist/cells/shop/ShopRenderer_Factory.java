/*
 * Shared factory with no state for ShopRenderer: create() returns the static INSTANCE and get()
 * constructs a new renderer on each call.
 */
package com.renretix.shoplist.cells.shop;

import dagger.internal.Factory;

public final class ShopRenderer_Factory implements Factory<ShopRenderer> {

  private static final ShopRenderer_Factory INSTANCE = new ShopRenderer_Factory();

  public static ShopRenderer_Factory create() {
    return INSTANCE;
  }

  public static ShopRenderer newShopRenderer() {
    return new ShopRenderer();
  }

  @Override
  public ShopRenderer get() {
    return new ShopRenderer();
  }
}
