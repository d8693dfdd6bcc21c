/*
 * Supplies a PagingManager by delegating each get() to CommandModule.providePagingManager and
 * rejecting a null return with NullPointerException. The factory keeps no instance, so reuse
 * depends on the module.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.services.restaurantmanager.interfaces.PagingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesPagingManagerFactory implements Factory<PagingManager> {
  /**
   * Fixed at construction; the factory has no other dependencies.
   */
  private final CommandModule module;

  public CommandModule_ProvidesPagingManagerFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public PagingManager get() {
    return proxyProvidesPagingManager(module);
  }

  public static CommandModule_ProvidesPagingManagerFactory create(CommandModule module) {
    return new CommandModule_ProvidesPagingManagerFactory(module);
  }

  /**
   * Static form of the lookup with the same null check.
   */
  public static PagingManager proxyProvidesPagingManager(CommandModule instance) {
    return Preconditions.checkNotNull(instance.providePagingManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
