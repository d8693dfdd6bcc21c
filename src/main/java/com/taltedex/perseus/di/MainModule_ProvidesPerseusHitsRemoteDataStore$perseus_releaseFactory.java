/*
 * Produces a PerseusHitsRemoteDataStore for Dagger from a PerseusHitsApi. Each get() resolves the
 * API through its provider, passes it to MainModule's provides method and rejects a null result.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.PerseusHitsApi;
import com.taltedex.perseus.PerseusHitsRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesPerseusHitsRemoteDataStore$perseus_releaseFactory implements Factory<PerseusHitsRemoteDataStore> {
  /**
   * Upstream dependency, which can be backed by the PerseusHitsApi factory, which in turn draws on
   * a Retrofit provider.
   */
  private final Provider<PerseusHitsApi> perseusHitsApiProvider;

  public MainModule_ProvidesPerseusHitsRemoteDataStore$perseus_releaseFactory(
      Provider<PerseusHitsApi> perseusHitsApiProvider) {
    this.perseusHitsApiProvider = perseusHitsApiProvider;
  }

  @Override
  public PerseusHitsRemoteDataStore get() {
    return providesPerseusHitsRemoteDataStore$perseus_release(perseusHitsApiProvider.get());
  }

  public static MainModule_ProvidesPerseusHitsRemoteDataStore$perseus_releaseFactory create(
      Provider<PerseusHitsApi> perseusHitsApiProvider) {
    return new MainModule_ProvidesPerseusHitsRemoteDataStore$perseus_releaseFactory(perseusHitsApiProvider);
  }

  public static PerseusHitsRemoteDataStore providesPerseusHitsRemoteDataStore$perseus_release(
      PerseusHitsApi perseusHitsApi) {
    // Static entry point that skips the provider for callers that already hold a PerseusHitsApi,
    // while still enforcing the non-null rule.
    return Preconditions.checkNotNull(MainModule.providesPerseusHitsRemoteDataStore$perseus_release(perseusHitsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
