/*
 * Supplies a ValidationMapState by forwarding each get call to
 * CommandModule.provideValidationMapState; it keeps no instance and checks the result for null.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.presenters.map.ValidationMapState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesValidationMapStateFactory implements Factory<ValidationMapState> {
  private final CommandModule module;

  public CommandModule_ProvidesValidationMapStateFactory(CommandModule module) {
    this.module = module;
  }

  public static CommandModule_ProvidesValidationMapStateFactory create(CommandModule module) {
    return new CommandModule_ProvidesValidationMapStateFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers
   * never receive a null state.
   */
  public static ValidationMapState proxyProvidesValidationMapState(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideValidationMapState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ValidationMapState get() {
    return proxyProvidesValidationMapState(module);
  }
}
