/*
 * Dagger factory for NavigationSectionHandler, which has no dependencies. create hands back one
 * shared factory, while get and newNavigationSectionHandler each build a new handler.
 */
package com.renretix.shopdetail.navigationsection;

import dagger.internal.Factory;

public final class NavigationSectionHandler_Factory implements Factory<NavigationSectionHandler> {
  /**
   * One instance is enough because the factory holds no providers or other state.
   */
  private static final NavigationSectionHandler_Factory INSTANCE = new NavigationSectionHandler_Factory();

  @Override
  public NavigationSectionHandler get() {
    return new NavigationSectionHandler();
  }

  public static NavigationSectionHandler_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link NavigationSectionHandler#NavigationSectionHandler} */
  public static NavigationSectionHandler newNavigationSectionHandler() {
    return new NavigationSectionHandler();
  }
}
