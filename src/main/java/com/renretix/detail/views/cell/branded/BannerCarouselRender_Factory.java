/*
 * Supplies BannerCarouselRender objects to Dagger: create() hands back one shared, stateless
 * factory, while get() and newBannerCarouselRender() each build a fresh instance with the
 * no-argument constructor.
 */
package com.renretix.detail.views.cell.branded;

import dagger.internal.Factory;

public final class BannerCarouselRender_Factory implements Factory<BannerCarouselRender> {
  private static final BannerCarouselRender_Factory INSTANCE = new BannerCarouselRender_Factory();

  public static BannerCarouselRender_Factory create() {
    return INSTANCE;
  }

  public static BannerCarouselRender newBannerCarouselRender() {
    return new BannerCarouselRender();
  }

  @Override
  public BannerCarouselRender get() {
    return new BannerCarouselRender();
  }
}
