/*
 * Supplies a Retrofit for Dagger through MainModule's no-argument provides method. The factory
 * therefore holds no providers, and one shared instance serves every create().
 */
package com.taltedex.perseus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MainModule_ProvidesPerseusRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return providesPerseusRetrofit();
  }

  public static MainModule_ProvidesPerseusRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit providesPerseusRetrofit() {
    return Preconditions.checkNotNull(MainModule.providesPerseusRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built lazily on the first create(), using JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final MainModule_ProvidesPerseusRetrofitFactory INSTANCE = new MainModule_ProvidesPerseusRetrofitFactory();
  }
}
