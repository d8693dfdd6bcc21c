/*
 * Creates FavoritesConverter objects from two providers: create() only stores them, and each get()
 * resolves a ShopConverter and a FavoritesExtrasConverter and passes them to the injected
 * constructor. Whether successive converters share a FavoritesExtrasConverter depends on how that
 * provider is scoped.
 */
package com.renretix.converters.favorites;

import com.renretix.shoplist.converter.ShopConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesConverter_Factory implements Factory<FavoritesConverter> {
  private final Provider<ShopConverter> shopConverterProvider;

  private final Provider<FavoritesExtrasConverter> favoritesExtrasConverterProvider;

  public FavoritesConverter_Factory(Provider<ShopConverter> shopConverterProvider,
      Provider<FavoritesExtrasConverter> favoritesExtrasConverterProvider) {
    this.shopConverterProvider = shopConverterProvider;
    this.favoritesExtrasConverterProvider = favoritesExtrasConverterProvider;
  }

  @Override
  public FavoritesConverter get() {
    return newFavoritesConverter(shopConverterProvider.get(), favoritesExtrasConverterProvider.get());
  }

  public static FavoritesConverter_Factory create(Provider<ShopConverter> shopConverterProvider,
      Provider<FavoritesExtrasConverter> favoritesExtrasConverterProvider) {
    return new FavoritesConverter_Factory(shopConverterProvider, favoritesExtrasConverterProvider);
  }

  /**
   * Lets a caller that already holds both converters build a FavoritesConverter without providers.
   */
  public static FavoritesConverter newFavoritesConverter(ShopConverter shopConverter,
      FavoritesExtrasConverter favoritesExtrasConverter) {
    return new FavoritesConverter(shopConverter, favoritesExtrasConverter);
  }
}
