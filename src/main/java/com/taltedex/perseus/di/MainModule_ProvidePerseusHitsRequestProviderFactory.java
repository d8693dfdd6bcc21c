/*
 * Produces the PerseusHitsRequestProvider from an app-session provider and a client-id provider
 * via MainModule.providePerseusHitsRequestProvider. get resolves both dependencies on every call,
 * session first, and the static method accepts ready instances. In the component both inputs come
 * from DoubleCheck providers backed by one LocalStorage, so each build sees the same session and
 * client-id objects.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.AppSessionProvider;
import com.taltedex.perseus.ClientIdProvider;
import com.taltedex.perseus.PerseusHitsRequestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvidePerseusHitsRequestProviderFactory implements Factory<PerseusHitsRequestProvider> {
  private final Provider<AppSessionProvider> appSessionProvider;

  private final Provider<ClientIdProvider> clientIdProvider;

  public MainModule_ProvidePerseusHitsRequestProviderFactory(
      Provider<AppSessionProvider> appSessionProvider,
      Provider<ClientIdProvider> clientIdProvider) {
    this.appSessionProvider = appSessionProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public PerseusHitsRequestProvider get() {
    // Nothing is cached here; the component wraps this factory in SingleCheck, so the module
    // usually runs once.
    return providePerseusHitsRequestProvider(appSessionProvider.get(), clientIdProvider.get());
  }

  public static MainModule_ProvidePerseusHitsRequestProviderFactory create(
      Provider<AppSessionProvider> appSessionProvider,
      Provider<ClientIdProvider> clientIdProvider) {
    return new MainModule_ProvidePerseusHitsRequestProviderFactory(appSessionProvider, clientIdProvider);
  }

  public static PerseusHitsRequestProvider providePerseusHitsRequestProvider(
      AppSessionProvider appSessionProvider, ClientIdProvider clientIdProvider) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(MainModule.providePerseusHitsRequestProvider(appSessionProvider, clientIdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
