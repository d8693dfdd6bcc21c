/*
 * Builds MenuItemListHelper objects for Dagger from two providers, one for the navigation section
 * handler and one for the persuasion handler. create wraps the providers in a new factory,
 * newMenuItemListHelper builds a helper directly from ready instances, and get resolves both
 * providers each time it is called.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.shopdetail.navigationsection.NavigationSectionHandler;
import com.renretix.shopdetail.persuasion.PersuasionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemListHelper_Factory implements Factory<MenuItemListHelper> {
  private final Provider<NavigationSectionHandler> navigationSectionHandlerProvider;

  private final Provider<PersuasionHandler> persuasionHandlerProvider;

  public MenuItemListHelper_Factory(Provider<NavigationSectionHandler> navigationSectionHandlerProvider,
      Provider<PersuasionHandler> persuasionHandlerProvider) {
    this.navigationSectionHandlerProvider = navigationSectionHandlerProvider;
    this.persuasionHandlerProvider = persuasionHandlerProvider;
  }

  public static MenuItemListHelper_Factory create(
      Provider<NavigationSectionHandler> navigationSectionHandlerProvider,
      Provider<PersuasionHandler> persuasionHandlerProvider) {
    return new MenuItemListHelper_Factory(navigationSectionHandlerProvider, persuasionHandlerProvider);
  }

  public static MenuItemListHelper newMenuItemListHelper(NavigationSectionHandler navigationSectionHandler,
      PersuasionHandler persuasionHandler) {
    return new MenuItemListHelper(navigationSectionHandler, persuasionHandler);
  }

  @Override
  public MenuItemListHelper get() {
    // Each call constructs a fresh helper and asks the navigation provider before the persuasion
    // provider. Whether those providers hand back shared or new objects is decided by their own
    // bindings, not here.
    return new MenuItemListHelper(navigationSectionHandlerProvider.get(), persuasionHandlerProvider.get());
  }
}
