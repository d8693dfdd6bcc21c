/*
 * Turns AppModule.provideUserActivationFlows into a Factory bound to one module instance, given
 * through the constructor or create; each get asks the module again through the proxy.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.commons.flows.useractivation.UserActivationFlows;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetUserActivationFlowsFactory implements Factory<UserActivationFlows> {
  private final AppModule module;

  public AppModule_GetUserActivationFlowsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserActivationFlows get() {
    return proxyGetUserActivationFlows(module);
  }

  public static AppModule_GetUserActivationFlowsFactory create(AppModule module) {
    return new AppModule_GetUserActivationFlowsFactory(module);
  }

  /**
   * Usable without a factory object; throws with the fixed message when the module returns null.
   */
  public static UserActivationFlows proxyGetUserActivationFlows(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUserActivationFlows(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
