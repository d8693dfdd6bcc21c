/*
 * Builds FavoritesAdapter instances for Dagger. The instance method get pulls a view holder
 * creator and a binder from the two providers on every call and passes them to the adapter
 * constructor. The static create and newFavoritesAdapter let callers wire the factory, or build an
 * adapter directly without providers.
 */
package com.renretix.favorites;

import com.renretix.favorites.viewholders.FavoritesViewHolderBinder;
import com.renretix.favorites.viewholders.FavoritesViewHolderCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesAdapter_Factory implements Factory<FavoritesAdapter> {
  private final Provider<FavoritesViewHolderCreator> viewHolderCreatorProvider;

  private final Provider<FavoritesViewHolderBinder> viewHolderBinderProvider;

  public FavoritesAdapter_Factory(Provider<FavoritesViewHolderCreator> viewHolderCreatorProvider,
      Provider<FavoritesViewHolderBinder> viewHolderBinderProvider) {
    this.viewHolderCreatorProvider = viewHolderCreatorProvider;
    this.viewHolderBinderProvider = viewHolderBinderProvider;
  }

  @Override
  public FavoritesAdapter get() {
    // Both providers are asked again on each call, so whether adapters share a creator or binder
    // depends on how those providers are scoped.
    return newFavoritesAdapter(viewHolderCreatorProvider.get(), viewHolderBinderProvider.get());
  }

  public static FavoritesAdapter_Factory create(
      Provider<FavoritesViewHolderCreator> viewHolderCreatorProvider,
      Provider<FavoritesViewHolderBinder> viewHolderBinderProvider) {
    return new FavoritesAdapter_Factory(viewHolderCreatorProvider, viewHolderBinderProvider);
  }

  public static FavoritesAdapter newFavoritesAdapter(FavoritesViewHolderCreator viewHolderCreator,
      FavoritesViewHolderBinder viewHolderBinder) {
    return new FavoritesAdapter(viewHolderCreator, viewHolderBinder);
  }
}
