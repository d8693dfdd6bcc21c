/*
 * Supplies BannerPromoRenderer objects through Dagger's Factory interface: create() hands back one
 * shared factory with no fields, while get() and newBannerPromoRenderer() each construct a fresh
 * renderer with no arguments.
 */
package com.renretix.shoplist.cells.bannerpromo;

import dagger.internal.Factory;

public final class BannerPromoRenderer_Factory implements Factory<BannerPromoRenderer> {

  private static final BannerPromoRenderer_Factory INSTANCE = new BannerPromoRenderer_Factory();

  public static BannerPromoRenderer_Factory create() {
    return INSTANCE;
  }

  public static BannerPromoRenderer newBannerPromoRenderer() {
    return new BannerPromoRenderer();
  }

  @Override
  public BannerPromoRenderer get() {
    return new BannerPromoRenderer();
  }
}
