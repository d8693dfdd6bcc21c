/*
 * Dagger bindings that wire the hit-tracking stack. Use cases sit on a repository that combines a
 * Retrofit-backed remote store with a Room-backed local store. Requests come from a provider built
 * on session and client-id providers. LocalStorage, those two providers and Retrofit are
 * Singleton, so each has one instance per component and both providers share one
 * SharedPreferences-backed store. WorkManager is unscoped, and every other binding is Reusable,
 * which allows caching but does not guarantee a single instance. Only the save use case receives
 * WorkManager.
 */
package com.taltedex.perseus.di

import android.app.Application
import androidx.room.Room
import androidx.work.WorkManager
import com.taltedex.perseus.AppSessionProvider
import com.taltedex.perseus.ClientIdProvider
import com.taltedex.perseus.PerseusHitsApi
import com.taltedex.perseus.PerseusHitsLocalDataStore
import com.taltedex.perseus.PerseusHitsLocalDataStoreImpl
import com.taltedex.perseus.PerseusHitsRemoteDataStore
import com.taltedex.perseus.PerseusHitsRemoteDataStoreImpl
import com.taltedex.perseus.PerseusHitsRepository
import com.taltedex.perseus.PerseusHitsRepositoryImpl
import com.taltedex.perseus.PerseusHitsRequestProvider
import com.taltedex.perseus.PerseusHitsRequestProviderImpl
import com.taltedex.perseus.PerseusRetrofitBuilder
import com.taltedex.perseus.PerseusSaveHitUseCase
import com.taltedex.perseus.PerseusSendHitUseCase
import com.taltedex.perseus.db.TrackingDatabase
import com.taltedex.persistence.cache.LocalStorage
import com.taltedex.persistence.cache.SharedPreferencesLocalStorage
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

@Module
internal object MainModule {

    /**
     * Preference file name for the SDK's LocalStorage. Changing it opens a different, empty file,
     * and values already saved under the old name are no longer read.
     */
    private const val PERSEUS_SDK_PREFERENCES = "perseus-sdk-pref"

    @Provides
    @Reusable
    @JvmStatic
    fun providePerseusHitsRepository(
        perseusHitsRemoteDataStore: PerseusHitsRemoteDataStore,
        perseusHitsLocalDataStore: PerseusHitsLocalDataStore
    ): PerseusHitsRepository {
        // The repository receives both the remote and the local store; PerseusHitsRepositoryImpl
        // decides which store each call uses.
        return PerseusHitsRepositoryImpl(
            perseusHitsRemoteDataStore = perseusHitsRemoteDataStore,
            perseusHitsLocalDataStore = perseusHitsLocalDataStore
        )
    }

    @Provides
    @Reusable
    @JvmStatic
    fun providePerseusHitsRequestProvider(
        appSessionProvider: AppSessionProvider,
        clientIdProvider: ClientIdProvider
    ): PerseusHitsRequestProvider {
        return PerseusHitsRequestProviderImpl(
            appSessionProvider = appSessionProvider,
            clientIdProvider = clientIdProvider
        )
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAppSessionProvider(
        localStorage: LocalStorage
    ): AppSessionProvider {
        // Singleton scope gives every consumer in the component the same session provider
        // instance.
        return AppSessionProvider(
            perseusLocalStorage = localStorage
        )
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideClientIdProvider(
        localStorage: LocalStorage
    ): ClientIdProvider {
        // Shares the Singleton LocalStorage with the session provider, so both read and write the
        // same preference file.
        return ClientIdProvider(
            perseusLocalStorage = localStorage
        )
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideLocalStorage(
        app: Application
    ): LocalStorage {
        // Uses the application context, which outlives activities, so this Singleton store holds
        // no activity reference.
        return SharedPreferencesLocalStorage(
            context = app.applicationContext,
            preferenceName = PERSEUS_SDK_PREFERENCES
        )
    }

    @Provides
    @Reusable
    @JvmStatic
    @JvmName("providesPerseusHitsRemoteDataStore\$perseus_release")
    internal fun providesPerseusHitsRemoteDataStore(perseusHitsApi: PerseusHitsApi): PerseusHitsRemoteDataStore {
        // The remote store wraps the Retrofit-created API from the binding below.
        return PerseusHitsRemoteDataStoreImpl(perseusHitsApi = perseusHitsApi)
    }

    @Provides
    @Reusable
    @JvmStatic
    @JvmName("providesPerseusHitsLocalDataStore\$perseus_release")
    internal fun providesPerseusHitsLocalDataStore(trackingDatabase: TrackingDatabase): PerseusHitsLocalDataStore {
        // The local store receives the whole TrackingDatabase, whose DAO is its declared access to
        // cached hits.
        return PerseusHitsLocalDataStoreImpl(trackingDatabase = trackingDatabase)
    }

    @Provides
    @Reusable
    @JvmStatic
    @JvmName("providesPerseusHitsApi\$perseus_release")
    internal fun providesPerseusHitsApi(retrofit: Retrofit): PerseusHitsApi {
        // Retrofit builds the API implementation at runtime from the interface's annotations,
        // using the Singleton Retrofit below.
        return retrofit.create(PerseusHitsApi::class.java)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun providesPerseusRetrofit(): Retrofit {
        // One Retrofit per component, with its configuration coming entirely from
        // PerseusRetrofitBuilder.
        return PerseusRetrofitBuilder().build()
    }

    @Provides
    @Reusable
    @JvmStatic
    @JvmName("providesTrackingDatabase\$perseus_release")
    internal fun providesTrackingDatabase(app: Application): TrackingDatabase {
        // fallbackToDestructiveMigration means that if TrackingDatabase's version changes without
        // a migration, Room drops and recreates the tables and all cached hits are lost.
        val builder = Room.databaseBuilder(
            app.applicationContext,
            TrackingDatabase::class.java, "pandora.db.perseus"
        ).fallbackToDestructiveMigration()

        return builder.build()
    }

    @Provides
    @JvmStatic
    @JvmName("providesWorkManager\$perseus_release")
    internal fun providesWorkManager(app: Application): WorkManager = WorkManager.getInstance(app.applicationContext)

    @Provides
    @Reusable
    @JvmStatic
    @JvmName("providesPerseusSaveHitUseCase\$perseus_release")
    internal fun providesPerseusSaveHitUseCase(
        perseusHitsRepository: PerseusHitsRepository,
        perseusHitsRequestProvider: PerseusHitsRequestProvider,
        workManager: WorkManager
    ): PerseusSaveHitUseCase {
        // This is the only binding that receives WorkManager, which gives the save use case access
        // to background work scheduling.
        return PerseusSaveHitUseCase(
            perseusHitsRepository = perseusHitsRepository,
            perseusHitsRequestProvider = perseusHitsRequestProvider,
            workManager = workManager
        )
    }

    @Provides
    @Reusable
    @JvmStatic
    @JvmName("providesPerseusSendHitUseCase\$perseus_release")
    internal fun providesPerseusSendHitUseCase(
        perseusHitsRepository: PerseusHitsRepository,
        perseusHitsRequestProvider: PerseusHitsRequestProvider
    ): PerseusSendHitUseCase {
        // Takes the same repository and request provider types as the save use case, but no
        // WorkManager.
        return PerseusSendHitUseCase(
            perseusHitsRepository = perseusHitsRepository,
            perseusHitsRequestProvider = perseusHitsRequestProvider
        )
    }

}
