/*
 * Provides LauncherBannerRenderer instances through a single static factory, since the renderer's
 * constructor takes no dependencies.
 */
package com.renretix.shoplist.cells.launcherbanner;

import dagger.internal.Factory;

public final class LauncherBannerRenderer_Factory implements Factory<LauncherBannerRenderer> {

  private static final LauncherBannerRenderer_Factory INSTANCE = new LauncherBannerRenderer_Factory();

  public static LauncherBannerRenderer_Factory create() {
    return INSTANCE;
  }

  public static LauncherBannerRenderer newLauncherBannerRenderer() {
    return new LauncherBannerRenderer();
  }

  /**
   * Nothing is cached here: each get() call returns a separate renderer object.
   */
  @Override
  public LauncherBannerRenderer get() {
    return new LauncherBannerRenderer();
  }
}
