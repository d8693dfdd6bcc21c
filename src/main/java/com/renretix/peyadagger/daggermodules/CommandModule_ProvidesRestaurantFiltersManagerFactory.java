/*
 * Supplies a ShopFiltersManager, which the "RestaurantFiltersManager" names refer to, by calling
 * CommandModule.provideShopFiltersManager. It throws NullPointerException when the module returns
 * null.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesRestaurantFiltersManagerFactory implements Factory<ShopFiltersManager> {
  /**
   * The only state this factory holds; it is fixed at construction.
   */
  private final CommandModule module;

  public CommandModule_ProvidesRestaurantFiltersManagerFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public ShopFiltersManager get() {
    // Each call reaches the module again, so this factory does not hold on to one filters manager.
    return proxyProvidesRestaurantFiltersManager(module);
  }

  public static CommandModule_ProvidesRestaurantFiltersManagerFactory create(CommandModule module) {
    return new CommandModule_ProvidesRestaurantFiltersManagerFactory(module);
  }

  /**
   * Static route to the same null-checked manager.
   */
  public static ShopFiltersManager proxyProvidesRestaurantFiltersManager(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideShopFiltersManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
