/*
 * Hands out the CurrentState returned by CommandModule.provideCurrentState and fails fast with
 * NullPointerException if that is null. Every get() calls the module again, so whether callers
 * share one state object depends on the module or an outer scope, not on this factory.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesCurrentStateFactory implements Factory<CurrentState> {
  private final CommandModule module;

  public CommandModule_ProvidesCurrentStateFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public CurrentState get() {
    return proxyProvidesCurrentState(module);
  }

  public static CommandModule_ProvidesCurrentStateFactory create(CommandModule module) {
    return new CommandModule_ProvidesCurrentStateFactory(module);
  }

  /**
   * Static equivalent of get() for callers that have only the module.
   */
  public static CurrentState proxyProvidesCurrentState(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideCurrentState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
