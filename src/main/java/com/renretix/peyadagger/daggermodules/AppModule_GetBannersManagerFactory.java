/*
 * Adapts AppModule.provideBannersManager to Dagger's Factory interface: get delegates to the
 * static proxy on every call, so nothing is cached here.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.customercomms.BannersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetBannersManagerFactory implements Factory<BannersManager> {
  private final AppModule module;

  public AppModule_GetBannersManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BannersManager get() {
    return proxyGetBannersManager(module);
  }

  public static AppModule_GetBannersManagerFactory create(AppModule module) {
    return new AppModule_GetBannersManagerFactory(module);
  }

  /**
   * Calls the module afresh and throws with a fixed message when the module returns null.
   */
  public static BannersManager proxyGetBannersManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBannersManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
