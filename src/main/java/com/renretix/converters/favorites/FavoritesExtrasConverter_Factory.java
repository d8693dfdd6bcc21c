/*
 * create() always returns one shared factory, but each get() or newFavoritesExtrasConverter call
 * builds a new FavoritesExtrasConverter, so this factory never hands the same counters to two
 * callers.
 */
package com.renretix.converters.favorites;

import dagger.internal.Factory;

public final class FavoritesExtrasConverter_Factory implements Factory<FavoritesExtrasConverter> {
  private static final FavoritesExtrasConverter_Factory INSTANCE = new FavoritesExtrasConverter_Factory();

  @Override
  public FavoritesExtrasConverter get() {
    return newFavoritesExtrasConverter();
  }

  public static FavoritesExtrasConverter_Factory create() {
    return INSTANCE;
  }

  public static FavoritesExtrasConverter newFavoritesExtrasConverter() {
    return new FavoritesExtrasConverter();
  }
}
