/*
 * Builds a ClientIdProvider from LocalStorage through MainModule.provideClientIdProvider. The
 * instance method resolves storage from its provider, and the static one takes storage the caller
 * already holds.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.ClientIdProvider;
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
public final class MainModule_ProvideClientIdProviderFactory implements Factory<ClientIdProvider> {
  private final Provider<LocalStorage> localStorageProvider;

  public MainModule_ProvideClientIdProviderFactory(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ClientIdProvider get() {
    // This class does no caching, so repeated calls rebuild the result; the component's
    // DoubleCheck wrapper is what makes it a single instance.
    return provideClientIdProvider(localStorageProvider.get());
  }

  public static MainModule_ProvideClientIdProviderFactory create(
      Provider<LocalStorage> localStorageProvider) {
    return new MainModule_ProvideClientIdProviderFactory(localStorageProvider);
  }

  public static ClientIdProvider provideClientIdProvider(LocalStorage localStorage) {
    // If the module returns null, this throws NullPointerException rather than handing out null.
    return Preconditions.checkNotNull(MainModule.provideClientIdProvider(localStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
