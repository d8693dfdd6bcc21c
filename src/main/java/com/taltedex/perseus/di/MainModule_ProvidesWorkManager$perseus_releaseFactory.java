/*
 * Obtains a WorkManager for Dagger from the injected Application. On each get() it fetches the
 * Application through its provider and passes it to MainModule's provides method.
 */
package com.taltedex.perseus.di;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesWorkManager$perseus_releaseFactory implements Factory<WorkManager> {
  private final Provider<Application> appProvider;

  public MainModule_ProvidesWorkManager$perseus_releaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public WorkManager get() {
    return providesWorkManager$perseus_release(appProvider.get());
  }

  public static MainModule_ProvidesWorkManager$perseus_releaseFactory create(
      Provider<Application> appProvider) {
    return new MainModule_ProvidesWorkManager$perseus_releaseFactory(appProvider);
  }

  public static WorkManager providesWorkManager$perseus_release(Application app) {
    // The null check turns a null WorkManager from MainModule into an immediate
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(MainModule.providesWorkManager$perseus_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
