/*
 * Dagger factory for NavigationSectionAdapter, which has no dependencies. create hands back one
 * shared factory, while get and newNavigationSectionAdapter each build a new adapter.
 */
package com.renretix.shopdetail.navigationsection;

import dagger.internal.Factory;

public final class NavigationSectionAdapter_Factory implements Factory<NavigationSectionAdapter> {
  /**
   * One instance is enough because the factory holds no providers or other state.
   */
  private static final NavigationSectionAdapter_Factory INSTANCE = new NavigationSectionAdapter_Factory();

  @Override
  public NavigationSectionAdapter get() {
    return new NavigationSectionAdapter();
  }

  public static NavigationSectionAdapter_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link NavigationSectionAdapter#NavigationSectionAdapter} */
  public static NavigationSectionAdapter newNavigationSectionAdapter() {
    return new NavigationSectionAdapter();
  }
}
