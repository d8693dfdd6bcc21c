/*
 * Supplies InitialDataManager by calling UiModule.createInitialDataManager on each get call. The
 * module method is marked @Singleton, but this factory stores no instance of its own.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideInitialDataManagerFactory implements Factory<InitialDataManager> {
  private final UiModule module;

  public UiModule_ProvideInitialDataManagerFactory(UiModule module) {
    this.module = module;
  }

  public static UiModule_ProvideInitialDataManagerFactory create(UiModule module) {
    return new UiModule_ProvideInitialDataManagerFactory(module);
  }

  /**
   * Guards against a null return with a NullPointerException carrying the message shown.
   */
  public static InitialDataManager proxyProvideInitialDataManager(UiModule instance) {
    return Preconditions.checkNotNull(instance.createInitialDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InitialDataManager get() {
    return proxyProvideInitialDataManager(module);
  }
}
