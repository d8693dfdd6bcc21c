/*
 * Supplies a VerticalTextManager by forwarding each get call to
 * CommandModule.provideVerticalTextManager; nothing is cached and a null result is rejected.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesVerticalTextManagerFactory implements Factory<VerticalTextManager> {
  private final CommandModule module;

  public CommandModule_ProvidesVerticalTextManagerFactory(CommandModule module) {
    this.module = module;
  }

  public static CommandModule_ProvidesVerticalTextManagerFactory create(CommandModule module) {
    return new CommandModule_ProvidesVerticalTextManagerFactory(module);
  }

  /**
   * If the module method returns null, a NullPointerException carrying this message is thrown
   * instead of injecting null.
   */
  public static VerticalTextManager proxyProvidesVerticalTextManager(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideVerticalTextManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VerticalTextManager get() {
    return proxyProvidesVerticalTextManager(module);
  }
}
