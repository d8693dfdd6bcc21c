/*
 * Supplies a SwimLaneTrackingHandler by calling CommandModule.provideSwimLaneTrackingHandler. The
 * binding follows the returned type, not the "Launcher" wording in the class and proxy names.
 * get() keeps no instance, so each call reaches the module again.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.shoplist.ui.presenter.tracking.SwimLaneTrackingHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesLauncherTrackingHandlerFactory implements Factory<SwimLaneTrackingHandler> {
  /**
   * Set once in the constructor; this factory depends on nothing else.
   */
  private final CommandModule module;

  public CommandModule_ProvidesLauncherTrackingHandlerFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public SwimLaneTrackingHandler get() {
    return proxyProvidesLauncherTrackingHandler(module);
  }

  public static CommandModule_ProvidesLauncherTrackingHandlerFactory create(CommandModule module) {
    return new CommandModule_ProvidesLauncherTrackingHandlerFactory(module);
  }

  /**
   * A null handler from the module raises NullPointerException with the message below instead of
   * reaching the caller.
   */
  public static SwimLaneTrackingHandler proxyProvidesLauncherTrackingHandler(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideSwimLaneTrackingHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
