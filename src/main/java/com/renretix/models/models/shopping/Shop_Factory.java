/*
 * Dagger factory that supplies Shop objects: create returns one shared factory instance, while get
 * and newShop each build a new Shop with its no-argument constructor.
 */
package com.renretix.models.models.shopping;

import dagger.internal.Factory;

public final class Shop_Factory implements Factory<Shop> {
  private static final Shop_Factory INSTANCE = new Shop_Factory();

  @Override
  public Shop get() {
    return new Shop();
  }

  public static Shop_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link com.renretix.models.models.shopping.Shop#Shop()}. */
  public static Shop newShop() {
    return new Shop();
  }
}
