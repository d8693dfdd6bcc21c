/*
 * Supplies a HomeViewContextWrapper through CommandModule.provideHomeViewContextWrapper, which
 * needs no other dependencies, and turns a null result into a NullPointerException.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.shoplist.wrappers.HomeViewContextWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesHomeViewContextWrapperFactory implements Factory<HomeViewContextWrapper> {
  /**
   * The module is the only state here; it is fixed at construction.
   */
  private final CommandModule module;

  public CommandModule_ProvidesHomeViewContextWrapperFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public HomeViewContextWrapper get() {
    // Each call goes back to the module, so any reuse of one wrapper must come from the module or
    // a scope.
    return proxyProvidesHomeViewContextWrapper(module);
  }

  /**
   * Static way to build the factory; it is equivalent to calling the constructor.
   */
  public static CommandModule_ProvidesHomeViewContextWrapperFactory create(CommandModule module) {
    return new CommandModule_ProvidesHomeViewContextWrapperFactory(module);
  }

  public static HomeViewContextWrapper proxyProvidesHomeViewContextWrapper(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeViewContextWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
