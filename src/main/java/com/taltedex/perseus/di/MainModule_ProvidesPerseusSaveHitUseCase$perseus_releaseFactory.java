/*
 * Assembles a PerseusSaveHitUseCase for Dagger from three dependencies: a PerseusHitsRepository, a
 * PerseusHitsRequestProvider and a WorkManager. get() resolves each provider in that order, passes
 * the three instances to MainModule's provides method and null-checks the result. The providers
 * are set in the constructor and never replaced, so one factory always draws from the same
 * sources.
 */
package com.taltedex.perseus.di;

import androidx.work.WorkManager;

import com.taltedex.perseus.PerseusHitsRepository;
import com.taltedex.perseus.PerseusHitsRequestProvider;
import com.taltedex.perseus.PerseusSaveHitUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesPerseusSaveHitUseCase$perseus_releaseFactory implements Factory<PerseusSaveHitUseCase> {
  private final Provider<PerseusHitsRepository> perseusHitsRepositoryProvider;

  /**
   * Despite its name, this field is the javax Provider that yields a PerseusHitsRequestProvider,
   * not that object itself.
   */
  private final Provider<PerseusHitsRequestProvider> perseusHitsRequestProvider;

  private final Provider<WorkManager> workManagerProvider;

  public MainModule_ProvidesPerseusSaveHitUseCase$perseus_releaseFactory(
      Provider<PerseusHitsRepository> perseusHitsRepositoryProvider,
      Provider<PerseusHitsRequestProvider> perseusHitsRequestProvider,
      Provider<WorkManager> workManagerProvider) {
    this.perseusHitsRepositoryProvider = perseusHitsRepositoryProvider;
    this.perseusHitsRequestProvider = perseusHitsRequestProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public PerseusSaveHitUseCase get() {
    // Arguments are evaluated left to right, so the repository provider runs before the request
    // provider and the work manager provider. An exception from an earlier provider stops the
    // later ones from being called.
    return providesPerseusSaveHitUseCase$perseus_release(perseusHitsRepositoryProvider.get(), perseusHitsRequestProvider.get(), workManagerProvider.get());
  }

  public static MainModule_ProvidesPerseusSaveHitUseCase$perseus_releaseFactory create(
      Provider<PerseusHitsRepository> perseusHitsRepositoryProvider,
      Provider<PerseusHitsRequestProvider> perseusHitsRequestProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MainModule_ProvidesPerseusSaveHitUseCase$perseus_releaseFactory(perseusHitsRepositoryProvider, perseusHitsRequestProvider, workManagerProvider);
  }

  public static PerseusSaveHitUseCase providesPerseusSaveHitUseCase$perseus_release(
      PerseusHitsRepository perseusHitsRepository,
      PerseusHitsRequestProvider perseusHitsRequestProvider, WorkManager workManager) {
    return Preconditions.checkNotNull(MainModule.providesPerseusSaveHitUseCase$perseus_release(perseusHitsRepository, perseusHitsRequestProvider, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
