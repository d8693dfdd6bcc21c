/*
 * Builds an AppSessionProvider from LocalStorage by handing it to
 * MainModule.provideAppSessionProvider. get pulls the storage from the injected provider on each
 * call, while the static method lets callers supply storage directly.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.AppSessionProvider;
import com.taltedex.persistence.cache.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideAppSessionProviderFactory implements Factory<AppSessionProvider> {
  private final Provider<LocalStorage> localStorageProvider;

  public MainModule_ProvideAppSessionProviderFactory(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public AppSessionProvider get() {
    // Caching is left to the wrapping provider; each call here resolves storage and calls the
    // module again.
    return provideAppSessionProvider(localStorageProvider.get());
  }

  public static MainModule_ProvideAppSessionProviderFactory create(
      Provider<LocalStorage> localStorageProvider) {
    return new MainModule_ProvideAppSessionProviderFactory(localStorageProvider);
  }

  public static AppSessionProvider provideAppSessionProvider(LocalStorage localStorage) {
    // A null from the module throws NullPointerException with the message below instead of passing
    // a null into the graph.
    return Preconditions.checkNotNull(MainModule.provideAppSessionProvider(localStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
