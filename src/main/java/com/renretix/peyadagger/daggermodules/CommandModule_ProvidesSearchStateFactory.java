/*
 * Hands out the SearchState that CommandModule.provideSearchState returns, failing with
 * NullPointerException if that is null. Every get() calls the module again, so whether callers
 * share one state object is decided outside this factory.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.presenters.search.model.SearchState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesSearchStateFactory implements Factory<SearchState> {
  private final CommandModule module;

  public CommandModule_ProvidesSearchStateFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public SearchState get() {
    return proxyProvidesSearchState(module);
  }

  public static CommandModule_ProvidesSearchStateFactory create(CommandModule module) {
    return new CommandModule_ProvidesSearchStateFactory(module);
  }

  /**
   * Static form of the lookup with the same null check.
   */
  public static SearchState proxyProvidesSearchState(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
