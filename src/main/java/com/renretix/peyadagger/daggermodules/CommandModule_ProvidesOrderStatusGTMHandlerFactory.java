/*
 * Supplies an OrderStatusGTMHandler through CommandModule.provideOrderStatusGTMHandler, which
 * takes no dependencies, and throws NullPointerException if the module returns null.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesOrderStatusGTMHandlerFactory implements Factory<OrderStatusGTMHandler> {
  /**
   * The only field; every get() uses this same module instance.
   */
  private final CommandModule module;

  public CommandModule_ProvidesOrderStatusGTMHandlerFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusGTMHandler get() {
    // Each call re-enters the module method, and no handler is cached in this factory.
    return proxyProvidesOrderStatusGTMHandler(module);
  }

  public static CommandModule_ProvidesOrderStatusGTMHandlerFactory create(CommandModule module) {
    return new CommandModule_ProvidesOrderStatusGTMHandlerFactory(module);
  }

  /**
   * Static route to the same null-checked handler, for code that has only the module.
   */
  public static OrderStatusGTMHandler proxyProvidesOrderStatusGTMHandler(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderStatusGTMHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
