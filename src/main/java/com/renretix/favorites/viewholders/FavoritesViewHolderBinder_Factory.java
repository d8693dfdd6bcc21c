/*
 * Provides FavoritesViewHolderBinder to Dagger through one shared factory instance, since the
 * binder has no dependencies. get still returns a new binder on each call.
 */
package com.renretix.favorites.viewholders;

import dagger.internal.Factory;

public final class FavoritesViewHolderBinder_Factory implements Factory<FavoritesViewHolderBinder> {
  private static final FavoritesViewHolderBinder_Factory INSTANCE = new FavoritesViewHolderBinder_Factory();

  @Override
  public FavoritesViewHolderBinder get() {
    return newFavoritesViewHolderBinder();
  }

  public static FavoritesViewHolderBinder_Factory create() {
    return INSTANCE;
  }

  public static FavoritesViewHolderBinder newFavoritesViewHolderBinder() {
    return new FavoritesViewHolderBinder();
  }
}
