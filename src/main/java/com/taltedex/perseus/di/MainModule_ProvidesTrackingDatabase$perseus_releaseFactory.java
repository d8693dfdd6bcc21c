/*
 * Turns the injected Application into a TrackingDatabase for Dagger. get() fetches the Application
 * from its provider, calls MainModule's provides method with it and null-checks what comes back.
 */
package com.taltedex.perseus.di;

import android.app.Application;

import com.taltedex.perseus.db.TrackingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesTrackingDatabase$perseus_releaseFactory implements Factory<TrackingDatabase> {
  private final Provider<Application> appProvider;

  public MainModule_ProvidesTrackingDatabase$perseus_releaseFactory(
      Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public TrackingDatabase get() {
    // Each call invokes MainModule again, because this factory does not cache the database, so any
    // reuse depends on the scope applied around it.
    return providesTrackingDatabase$perseus_release(appProvider.get());
  }

  public static MainModule_ProvidesTrackingDatabase$perseus_releaseFactory create(
      Provider<Application> appProvider) {
    return new MainModule_ProvidesTrackingDatabase$perseus_releaseFactory(appProvider);
  }

  public static TrackingDatabase providesTrackingDatabase$perseus_release(Application app) {
    return Preconditions.checkNotNull(MainModule.providesTrackingDatabase$perseus_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
