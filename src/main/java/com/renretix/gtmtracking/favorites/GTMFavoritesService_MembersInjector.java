/*
 * Fills the favoritesTracker field of a GTMFavoritesService: injectMembers asks the provider for a
 * tracker and passes it to injectFavoritesTracker, which writes the field.
 */
package com.renretix.gtmtracking.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GTMFavoritesService_MembersInjector implements MembersInjector<GTMFavoritesService> {
  private final Provider<FavoritesTracker> favoritesTrackerProvider;

  public GTMFavoritesService_MembersInjector(Provider<FavoritesTracker> favoritesTrackerProvider) {
    this.favoritesTrackerProvider = favoritesTrackerProvider;
  }

  public static MembersInjector<GTMFavoritesService> create(Provider<FavoritesTracker> favoritesTrackerProvider) {
    return new GTMFavoritesService_MembersInjector(favoritesTrackerProvider);
  }

  @Override
  public void injectMembers(GTMFavoritesService instance) {
    // The provider is read once for each injected service.
    injectFavoritesTracker(instance, favoritesTrackerProvider.get());
  }

  public static void injectFavoritesTracker(GTMFavoritesService instance, FavoritesTracker favoritesTracker) {
    // Assigns the field directly, so it must stay visible to this package; a null tracker is
    // stored as given.
    instance.favoritesTracker = favoritesTracker;
  }
}
