/*
 * Supplies a PerseusHitsApi to Dagger. Each get() call pulls a Retrofit from the injected
 * provider, passes it to MainModule's provides method, and checks the result for null before
 * returning it.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.PerseusHitsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvidesPerseusHitsApi$perseus_releaseFactory implements Factory<PerseusHitsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvidesPerseusHitsApi$perseus_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PerseusHitsApi get() {
    return providesPerseusHitsApi$perseus_release(retrofitProvider.get());
  }

  public static MainModule_ProvidesPerseusHitsApi$perseus_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvidesPerseusHitsApi$perseus_releaseFactory(retrofitProvider);
  }

  public static PerseusHitsApi providesPerseusHitsApi$perseus_release(Retrofit retrofit) {
    // A null result from MainModule throws a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(MainModule.providesPerseusHitsApi$perseus_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
