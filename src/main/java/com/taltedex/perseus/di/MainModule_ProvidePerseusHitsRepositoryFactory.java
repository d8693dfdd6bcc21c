/*
 * Combines a remote and a local hits data store into a PerseusHitsRepository through
 * MainModule.providePerseusHitsRepository. The constructor only stores the two providers; get
 * resolves both and passes them on, and the static method does the same for callers that already
 * hold instances. In the component both inputs are SingleCheck providers, so repeated gets
 * normally reuse the same stores, and this factory itself sits behind a SingleCheck.
 */
package com.taltedex.perseus.di;

import com.taltedex.perseus.PerseusHitsLocalDataStore;
import com.taltedex.perseus.PerseusHitsRemoteDataStore;
import com.taltedex.perseus.PerseusHitsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvidePerseusHitsRepositoryFactory implements Factory<PerseusHitsRepository> {
  private final Provider<PerseusHitsRemoteDataStore> perseusHitsRemoteDataStoreProvider;

  private final Provider<PerseusHitsLocalDataStore> perseusHitsLocalDataStoreProvider;

  public MainModule_ProvidePerseusHitsRepositoryFactory(
      Provider<PerseusHitsRemoteDataStore> perseusHitsRemoteDataStoreProvider,
      Provider<PerseusHitsLocalDataStore> perseusHitsLocalDataStoreProvider) {
    this.perseusHitsRemoteDataStoreProvider = perseusHitsRemoteDataStoreProvider;
    this.perseusHitsLocalDataStoreProvider = perseusHitsLocalDataStoreProvider;
  }

  @Override
  public PerseusHitsRepository get() {
    // Java evaluates arguments left to right, so on a first lookup the Retrofit-to-remote chain is
    // built before the database-to-local chain.
    return providePerseusHitsRepository(perseusHitsRemoteDataStoreProvider.get(), perseusHitsLocalDataStoreProvider.get());
  }

  public static MainModule_ProvidePerseusHitsRepositoryFactory create(
      Provider<PerseusHitsRemoteDataStore> perseusHitsRemoteDataStoreProvider,
      Provider<PerseusHitsLocalDataStore> perseusHitsLocalDataStoreProvider) {
    return new MainModule_ProvidePerseusHitsRepositoryFactory(perseusHitsRemoteDataStoreProvider, perseusHitsLocalDataStoreProvider);
  }

  public static PerseusHitsRepository providePerseusHitsRepository(
      PerseusHitsRemoteDataStore perseusHitsRemoteDataStore,
      PerseusHitsLocalDataStore perseusHitsLocalDataStore) {
    // Guards against a null repository from the module with NullPointerException.
    return Preconditions.checkNotNull(MainModule.providePerseusHitsRepository(perseusHitsRemoteDataStore, perseusHitsLocalDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
