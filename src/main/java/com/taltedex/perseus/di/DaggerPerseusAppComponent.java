/*
 * Wires the object graph behind PerseusAppComponent: the Builder takes the Application, the
 * constructor runs initialize once, and initialize chains provider objects so that each getter
 * builds its result on first call and pulls in its dependencies through the chain. Two chains feed
 * the hits repository, one from Retrofit through the hits API to the remote data store and one
 * from the Application through the tracking database to the local data store. LocalStorage feeds
 * both the session and client-id providers, which together feed the request provider. The
 * repository and request provider then feed both use cases, and the save use case also takes a
 * WorkManager.
 */
package com.taltedex.perseus.di;

import android.app.Application;

import androidx.work.WorkManager;

import com.taltedex.perseus.AppSessionProvider;
import com.taltedex.perseus.ClientIdProvider;
import com.taltedex.perseus.PerseusHitsApi;
import com.taltedex.perseus.PerseusHitsLocalDataStore;
import com.taltedex.perseus.PerseusHitsRemoteDataStore;
import com.taltedex.perseus.PerseusHitsRepository;
import com.taltedex.perseus.PerseusHitsRequestProvider;
import com.taltedex.perseus.PerseusSaveHitUseCase;
import com.taltedex.perseus.PerseusSendHitUseCase;
import com.taltedex.perseus.db.TrackingDatabase;
import com.taltedex.persistence.cache.LocalStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPerseusAppComponent implements PerseusAppComponent {
  // Held in DoubleCheck, so one Retrofit is built lazily under a lock and reused by every later
  // lookup in this component.
  private Provider<Retrofit> providesPerseusRetrofitProvider;

  private Provider<PerseusHitsApi> providesPerseusHitsApi$perseus_releaseProvider;

  private Provider<PerseusHitsRemoteDataStore> providesPerseusHitsRemoteDataStore$perseus_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<TrackingDatabase> providesTrackingDatabase$perseus_releaseProvider;

  private Provider<PerseusHitsLocalDataStore> providesPerseusHitsLocalDataStore$perseus_releaseProvider;

  private Provider<PerseusHitsRepository> providePerseusHitsRepositoryProvider;

  private Provider<LocalStorage> provideLocalStorageProvider;

  private Provider<AppSessionProvider> provideAppSessionProvider;

  private Provider<ClientIdProvider> provideClientIdProvider;

  private Provider<PerseusHitsRequestProvider> providePerseusHitsRequestProvider;

  // Not wrapped in a caching provider, so each lookup calls the module again; in initialize only
  // the save use case reads it, and that use case is itself cached.
  private Provider<WorkManager> providesWorkManager$perseus_releaseProvider;

  private Provider<PerseusSaveHitUseCase> providesPerseusSaveHitUseCase$perseus_releaseProvider;

  private Provider<PerseusSendHitUseCase> providesPerseusSendHitUseCase$perseus_releaseProvider;

  private DaggerPerseusAppComponent(Application applicationParam) {

    initialize(applicationParam);

  }

  public static PerseusAppComponent.Builder builder() {
    return new Builder();
  }

  // Assigns fields in dependency order because each create call reads the provider fields passed
  // to it at that moment. Moving a line above the line that assigns one of its inputs would hand a
  // null provider to the factory, which then fails on its first get. Nothing is built here;
  // objects are created only when a getter first calls get.
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    this.providesPerseusRetrofitProvider = DoubleCheck.provider(MainModule_ProvidesPerseusRetrofitFactory.create());
    // SingleCheck caches the first value without locking, so concurrent first lookups may each
    // build an instance, unlike the DoubleCheck providers.
    this.providesPerseusHitsApi$perseus_releaseProvider = SingleCheck.provider(MainModule_ProvidesPerseusHitsApi$perseus_releaseFactory.create(providesPerseusRetrofitProvider));
    this.providesPerseusHitsRemoteDataStore$perseus_releaseProvider = SingleCheck.provider(MainModule_ProvidesPerseusHitsRemoteDataStore$perseus_releaseFactory.create(providesPerseusHitsApi$perseus_releaseProvider));
    // Every provider below that needs the Application reads this one wrapped instance from the
    // Builder.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.providesTrackingDatabase$perseus_releaseProvider = SingleCheck.provider(MainModule_ProvidesTrackingDatabase$perseus_releaseFactory.create(applicationProvider));
    this.providesPerseusHitsLocalDataStore$perseus_releaseProvider = SingleCheck.provider(MainModule_ProvidesPerseusHitsLocalDataStore$perseus_releaseFactory.create(providesTrackingDatabase$perseus_releaseProvider));
    this.providePerseusHitsRepositoryProvider = SingleCheck.provider(MainModule_ProvidePerseusHitsRepositoryFactory.create(providesPerseusHitsRemoteDataStore$perseus_releaseProvider, providesPerseusHitsLocalDataStore$perseus_releaseProvider));
    // LocalStorage is a DoubleCheck singleton, so the session and client-id providers built next
    // share one instance.
    this.provideLocalStorageProvider = DoubleCheck.provider(MainModule_ProvideLocalStorageFactory.create(applicationProvider));
    this.provideAppSessionProvider = DoubleCheck.provider(MainModule_ProvideAppSessionProviderFactory.create(provideLocalStorageProvider));
    this.provideClientIdProvider = DoubleCheck.provider(MainModule_ProvideClientIdProviderFactory.create(provideLocalStorageProvider));
    this.providePerseusHitsRequestProvider = SingleCheck.provider(MainModule_ProvidePerseusHitsRequestProviderFactory.create(provideAppSessionProvider, provideClientIdProvider));
    this.providesWorkManager$perseus_releaseProvider = MainModule_ProvidesWorkManager$perseus_releaseFactory.create(applicationProvider);
    // The save and send use cases read the same repository and request-provider fields, so they
    // normally share those instances.
    this.providesPerseusSaveHitUseCase$perseus_releaseProvider = SingleCheck.provider(MainModule_ProvidesPerseusSaveHitUseCase$perseus_releaseFactory.create(providePerseusHitsRepositoryProvider, providePerseusHitsRequestProvider, providesWorkManager$perseus_releaseProvider));
    this.providesPerseusSendHitUseCase$perseus_releaseProvider = SingleCheck.provider(MainModule_ProvidesPerseusSendHitUseCase$perseus_releaseFactory.create(providePerseusHitsRepositoryProvider, providePerseusHitsRequestProvider));
  }

  @Override
  public AppSessionProvider getAppSessionProvider() {
    // Returns the same cached instance that is also injected into the request provider.
    return provideAppSessionProvider.get();
  }

  @Override
  public ClientIdProvider getClientIdProvider() {
    return provideClientIdProvider.get();
  }

  @Override
  public LocalStorage getLocalStorage() {
    return provideLocalStorageProvider.get();
  }

  @Override
  public PerseusSaveHitUseCase getPerseusSaveHitUseCase() {
    return providesPerseusSaveHitUseCase$perseus_releaseProvider.get();
  }

  @Override
  public PerseusSendHitUseCase getPerseusSendHitUseCase() {
    return providesPerseusSendHitUseCase$perseus_releaseProvider.get();
  }

  private static final class Builder implements PerseusAppComponent.Builder {
    private Application application;

    @Override
    public DaggerPerseusAppComponent.Builder application(Application application) {
      // Rejects null here with NullPointerException, before build is reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public PerseusAppComponent build() {
      // Throws IllegalStateException if application was never called, since the Application seeds
      // the database, storage and WorkManager chains.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerPerseusAppComponent(application);
    }
  }
}
