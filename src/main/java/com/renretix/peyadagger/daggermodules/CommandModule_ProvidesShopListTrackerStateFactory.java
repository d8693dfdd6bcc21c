/*
 * Supplies a ShopListTrackerState through CommandModule.provideShopListTrackerState, which takes
 * no inputs, and throws NullPointerException if the module returns null.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.gtmtracking.shoplist.ShopListTrackerState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesShopListTrackerStateFactory implements Factory<ShopListTrackerState> {
  /**
   * The only field; it is fixed at construction and used on every call.
   */
  private final CommandModule module;

  public CommandModule_ProvidesShopListTrackerStateFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public ShopListTrackerState get() {
    // Each request reaches the module again, so sharing one tracker state across callers depends
    // on the module or a scope.
    return proxyProvidesShopListTrackerState(module);
  }

  public static CommandModule_ProvidesShopListTrackerStateFactory create(CommandModule module) {
    return new CommandModule_ProvidesShopListTrackerStateFactory(module);
  }

  /**
   * Static route to the same null-checked tracker state.
   */
  public static ShopListTrackerState proxyProvidesShopListTrackerState(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideShopListTrackerState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
