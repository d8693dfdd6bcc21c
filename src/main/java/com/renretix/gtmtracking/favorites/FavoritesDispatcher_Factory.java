/*
 * Dagger factory that builds a FavoritesDispatcher from a Context supplier; get reads the provider
 * on each call and returns a new dispatcher every time.
 */
package com.renretix.gtmtracking.favorites;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesDispatcher_Factory implements Factory<FavoritesDispatcher> {
  private final Provider<Context> contextProvider;

  public FavoritesDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesDispatcher get() {
    return new FavoritesDispatcher(contextProvider.get());
  }

  public static FavoritesDispatcher_Factory create(Provider<Context> contextProvider) {
    return new FavoritesDispatcher_Factory(contextProvider);
  }

  /** Proxies {@link FavoritesDispatcher#FavoritesDispatcher}. */
  public static FavoritesDispatcher newFavoritesDispatcher(Context context) {
    // Takes the Context directly, with no provider, for callers that already hold one.
    return new FavoritesDispatcher(context);
  }
}
