/*
 * Builds a PerseusHitsLocalDataStore from a TrackingDatabase for Dagger. get() asks the database
 * provider for an instance, hands it to MainModule's provides method and null-checks the answer.
 * The factory holds no state beyond that provider, so whether the database is shared across calls
 * depends on how the provider is scoped.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.PerseusHitsLocalDataStore;
import com.taltedex.perseus.db.TrackingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesPerseusHitsLocalDataStore$perseus_releaseFactory implements Factory<PerseusHitsLocalDataStore> {
  private final Provider<TrackingDatabase> trackingDatabaseProvider;

  public MainModule_ProvidesPerseusHitsLocalDataStore$perseus_releaseFactory(
      Provider<TrackingDatabase> trackingDatabaseProvider) {
    this.trackingDatabaseProvider = trackingDatabaseProvider;
  }

  @Override
  public PerseusHitsLocalDataStore get() {
    // The database is fetched from its provider afresh on every get() and is not cached here.
    return providesPerseusHitsLocalDataStore$perseus_release(trackingDatabaseProvider.get());
  }

  public static MainModule_ProvidesPerseusHitsLocalDataStore$perseus_releaseFactory create(
      Provider<TrackingDatabase> trackingDatabaseProvider) {
    return new MainModule_ProvidesPerseusHitsLocalDataStore$perseus_releaseFactory(trackingDatabaseProvider);
  }

  public static PerseusHitsLocalDataStore providesPerseusHitsLocalDataStore$perseus_release(
      TrackingDatabase trackingDatabase) {
    return Preconditions.checkNotNull(MainModule.providesPerseusHitsLocalDataStore$perseus_release(trackingDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
