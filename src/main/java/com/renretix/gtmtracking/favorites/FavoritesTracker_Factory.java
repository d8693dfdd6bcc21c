/*
 * Dagger factory for FavoritesTracker, which needs no inputs, so create hands back the one shared
 * factory while get and newFavoritesTracker each build a fresh tracker.
 */
package com.renretix.gtmtracking.favorites;

import dagger.internal.Factory;

public final class FavoritesTracker_Factory implements Factory<FavoritesTracker> {
  private static final FavoritesTracker_Factory INSTANCE = new FavoritesTracker_Factory();

  @Override
  public FavoritesTracker get() {
    return new FavoritesTracker();
  }

  public static FavoritesTracker_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link FavoritesTracker#FavoritesTracker}. */
  public static FavoritesTracker newFavoritesTracker() {
    return new FavoritesTracker();
  }
}
