/*
 * Supplies IndexingUtils by resolving the Application from its provider and passing it to
 * UiModule.createIndexingUtils on each get call, with no caching.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;

import com.renretix.utils.IndexingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideIndexingUtilsFactory implements Factory<IndexingUtils> {
  private final UiModule module;

  /**
   * The module method takes the Application itself rather than a plain Context, so this provider
   * is typed to Application.
   */
  private final Provider<Application> applicationProvider;

  public UiModule_ProvideIndexingUtilsFactory(UiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static UiModule_ProvideIndexingUtilsFactory create(UiModule module,
      Provider<Application> applicationProvider) {
    return new UiModule_ProvideIndexingUtilsFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static IndexingUtils proxyProvideIndexingUtils(UiModule instance, Application context) {
    return Preconditions.checkNotNull(instance.createIndexingUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IndexingUtils get() {
    return proxyProvideIndexingUtils(module, applicationProvider.get());
  }
}
