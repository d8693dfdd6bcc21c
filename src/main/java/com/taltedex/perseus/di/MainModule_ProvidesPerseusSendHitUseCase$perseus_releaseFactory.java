/*
 * Creates a PerseusSendHitUseCase for Dagger from a PerseusHitsRepository and a
 * PerseusHitsRequestProvider, with no WorkManager, unlike the save use case factory. Each get()
 * resolves both providers, forwards them to MainModule's provides method and throws if that method
 * returns null.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.PerseusHitsRepository;
import com.taltedex.perseus.PerseusHitsRequestProvider;
import com.taltedex.perseus.PerseusSendHitUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesPerseusSendHitUseCase$perseus_releaseFactory implements Factory<PerseusSendHitUseCase> {
  private final Provider<PerseusHitsRepository> perseusHitsRepositoryProvider;

  /**
   * Holds the javax Provider that yields a PerseusHitsRequestProvider, and get() here calls it
   * once per invocation.
   */
  private final Provider<PerseusHitsRequestProvider> perseusHitsRequestProvider;

  public MainModule_ProvidesPerseusSendHitUseCase$perseus_releaseFactory(
      Provider<PerseusHitsRepository> perseusHitsRepositoryProvider,
      Provider<PerseusHitsRequestProvider> perseusHitsRequestProvider) {
    this.perseusHitsRepositoryProvider = perseusHitsRepositoryProvider;
    this.perseusHitsRequestProvider = perseusHitsRequestProvider;
  }

  @Override
  public PerseusSendHitUseCase get() {
    // The repository is resolved before the request provider, matching the parameter order of the
    // static method below.
    return providesPerseusSendHitUseCase$perseus_release(perseusHitsRepositoryProvider.get(), perseusHitsRequestProvider.get());
  }

  public static MainModule_ProvidesPerseusSendHitUseCase$perseus_releaseFactory create(
      Provider<PerseusHitsRepository> perseusHitsRepositoryProvider,
      Provider<PerseusHitsRequestProvider> perseusHitsRequestProvider) {
    return new MainModule_ProvidesPerseusSendHitUseCase$perseus_releaseFactory(perseusHitsRepositoryProvider, perseusHitsRequestProvider);
  }

  public static PerseusSendHitUseCase providesPerseusSendHitUseCase$perseus_release(
      PerseusHitsRepository perseusHitsRepository,
      PerseusHitsRequestProvider perseusHitsRequestProvider) {
    // Callers that already hold both dependencies can call this directly and bypass the providers.
    return Preconditions.checkNotNull(MainModule.providesPerseusSendHitUseCase$perseus_release(perseusHitsRepository, perseusHitsRequestProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
