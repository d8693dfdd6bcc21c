/*
 * Dagger factory for SearchLauncherRenderer; because the renderer needs no constructor arguments,
 * one static INSTANCE serves every create() call.
 */
package com.renretix.shoplist.cells.search;

import dagger.internal.Factory;

public final class SearchLauncherRenderer_Factory implements Factory<SearchLauncherRenderer> {

  private static final SearchLauncherRenderer_Factory INSTANCE = new SearchLauncherRenderer_Factory();

  public static SearchLauncherRenderer_Factory create() {
    return INSTANCE;
  }

  /**
   * Static entry point that builds the renderer without going through a factory instance.
   */
  public static SearchLauncherRenderer newSearchLauncherRenderer() {
    return new SearchLauncherRenderer();
  }

  @Override
  public SearchLauncherRenderer get() {
    return new SearchLauncherRenderer();
  }
}
