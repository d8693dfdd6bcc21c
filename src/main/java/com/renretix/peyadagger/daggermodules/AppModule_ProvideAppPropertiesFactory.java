/*
 * Makes AppModule.provideAppProperties available as a Factory for one module instance; get
 * forwards every request to the proxy, so each call triggers a fresh Koin lookup.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.commons.properties.AppProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppPropertiesFactory implements Factory<AppProperties> {
  private final AppModule module;

  public AppModule_ProvideAppPropertiesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppProperties get() {
    return proxyProvideAppProperties(module);
  }

  public static AppModule_ProvideAppPropertiesFactory create(AppModule module) {
    return new AppModule_ProvideAppPropertiesFactory(module);
  }

  /**
   * Callable directly with a module; a null AppProperties throws with the fixed message instead of
   * being returned.
   */
  public static AppProperties proxyProvideAppProperties(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppProperties(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
