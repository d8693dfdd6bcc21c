/*
 * Supplies a SearchContextWrapper via CommandModule.provideSearchContextWrapper, which needs no
 * dependencies. A null result becomes a NullPointerException with the fixed message.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.presenters.search.SearchContextWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesSearchContextWrapperFactory implements Factory<SearchContextWrapper> {
  /**
   * Set once in the constructor and reused by every get().
   */
  private final CommandModule module;

  public CommandModule_ProvidesSearchContextWrapperFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public SearchContextWrapper get() {
    // Delegates each time and keeps nothing, so any reuse of one wrapper depends on the module or
    // a scope.
    return proxyProvidesSearchContextWrapper(module);
  }

  public static CommandModule_ProvidesSearchContextWrapperFactory create(CommandModule module) {
    return new CommandModule_ProvidesSearchContextWrapperFactory(module);
  }

  /**
   * Static equivalent of get() for callers with only the module.
   */
  public static SearchContextWrapper proxyProvidesSearchContextWrapper(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchContextWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
