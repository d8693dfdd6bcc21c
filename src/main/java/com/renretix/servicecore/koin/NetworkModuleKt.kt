/*
 * Declares three Koin modules that wire the networking layer: networkModule registers storage,
 * HTTP, interceptor, scheduler and Retrofit pieces, while apiManager and apiClient register the
 * higher-level API classes that depend on them. A single definition is created once per Koin
 * container and then shared, while a factory definition builds a new object on every lookup. Each
 * bare get() argument is resolved by type when the owning object is requested, and get(named(...))
 * selects a qualified definition, so a qualifier string must match exactly between registration
 * and lookup. The modules work only when loaded alongside definitions for the other types they
 * request, such as Context.
 */
@file:JvmName("NetworkModuleKt")

package com.renretix.servicecore.koin

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renretix.servicecore.apiclients.AppInitApiClient
import com.renretix.servicecore.apiclients.AppInitApiClientImpl
import com.renretix.servicecore.apiclients.caller.ApiCaller
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.apiclients.manager.ApiManagerImpl
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.erros.ServiceErrorManagerImpl
import com.renretix.commons.confgproviders.BaseUrlProvider
import com.renretix.commons.confgproviders.KeyPropertiesProvider
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.interceptors.CustomInterceptorManager
import com.renretix.servicecore.internal.interceptors.CustomInterceptorProvider
import com.renretix.servicecore.internal.interceptors.HeaderInterceptor
import com.renretix.servicecore.internal.interceptors.RefreshTokenInterceptor
import com.renretix.servicecore.internal.interceptors.TrackingValidationInterceptor
import com.renretix.servicecore.internal.interceptors.header.ParamsHeaderInterceptor
import com.renretix.servicecore.internal.interceptors.header.TimeStampHeader
import com.renretix.servicecore.internal.interceptors.header.WebHeaderAttaching
import com.renretix.servicecore.internal.localstorage.Preferences
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.internal.utils.DebugManager
import com.renretix.servicecore.internal.utils.Generator
import com.renretix.servicecore.internal.utils.NetworkUtils
import com.renretix.servicecore.services.InitialData
import io.reactivex.Scheduler
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {
    single<Preferences> { Preferences() }
    single<AppDatabase>(definition = AppDatabaseDefinition)
    factory<ApiClient>(definition = ApiClientDefinition)
    factory<GsonBuilder>(definition = GsonBuilderDefinition)
    single<DebugManager>(definition = NoOpDebugManagerDefinition)
    factory<NetworkUtils>(definition = NetworkUtilsDefinition)
    factory<OkHttpClient.Builder>(named("dagger_http"), definition = OkHttpClientDefinition)
    single<Cache>(named("dagger_cache"), definition = CacheDefinition)
    single<CustomCache>(definition = CustomCacheDefinition)
    // A shared File for a subdirectory of the app cache directory; it needs a Context definition
    // in the container, and every unqualified get<File>() receives this one.
    single<File> { File(get<Context>().cacheDir, NetworkModule.CACHE_DIR) }
    factory<RefreshTokenInterceptor> {
        // The two scheduler arguments are looked up by the qualifiers registered further down; if
        // either qualifier changes in one place only, the failure surfaces when this interceptor
        // is first resolved, not when the module loads.
        RefreshTokenInterceptor(get(), get(), get(), get(), get(), get(named("ioScheduler")), get(named("threadScheduler")))
    }
    factory<BaseUrlProvider> { BaseUrlProvider() }
    factory<KeyPropertiesProvider> { KeyPropertiesProvider(get()) }
    factory<HeaderInterceptor>(named("DoNotUseInModulesHeaderInterceptor")) { HeaderInterceptor() }
    factory<ParamsHeaderInterceptor> { ParamsHeaderInterceptor(get(), get(), get(), get(), get(), get()) }
    single<TimeStampHeader>(definition = TimeStampHeaderDefinition)
    factory<WebHeaderAttaching>(definition = WebHeaderAttachingDefinition)
    factory<InitialData>(definition = InitialDataDefinition)
    factory<TaskScheduler>(definition = TaskSchedulerDefinition)
    factory<ErrorHandler>(definition = ErrorHandlerDefinition)
    // Both Scheduler bindings are qualified, so an unqualified get<Scheduler>() finds neither of
    // them.
    factory<Scheduler>(named("threadScheduler"), definition = MainThreadSchedulerDefinition)
    factory<Scheduler>(named("ioScheduler"), definition = IoSchedulerDefinition)
    single<CustomInterceptorProvider>(definition = CustomInterceptorProviderDefinition)
    factory<CustomInterceptorManager>(definition = CustomInterceptorManagerDefinition)
    factory<Generator>(definition = GeneratorDefinition)
    single<TrackingValidationInterceptor>(definition = TrackingValidationInterceptorDefinition)
    single<Retrofit>(named("trackingRetrofit"), definition = RetrofitDefinition)
    // Each lookup obtains a fresh GsonBuilder from its factory and creates a new Gson from it.
    factory<Gson> { get<GsonBuilder>().create() }
}

public val apiManager: Module = module {
    factory<ApiCaller> { ApiCaller() }
    factory<ServiceErrorManager> { ServiceErrorManagerImpl() }
    // The two constructor arguments are resolved by type each time a new ApiManager is requested.
    factory<ApiManager> { ApiManagerImpl(get(), get()) }
}

public val apiClient: Module = module {
    factory<AppInitApiClient> { AppInitApiClientImpl(get(), get(), get(), get()) }
}
