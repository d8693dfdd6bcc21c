package com.renretix.servicecore.koin

import com.google.gson.GsonBuilder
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
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Bindings declared with single are built once per Koin container and shared. Bindings declared
 * with factory are built anew on every get(), so state set on one instance never reaches another.
 */
val networkModule = module {
    single<Preferences>(definition = preferencesDefinition)
    single<AppDatabase>(definition = appDatabaseDefinition)
    factory<ApiClient>(definition = apiClientDefinition)
    factory<GsonBuilder>(definition = gsonBuilderDefinition)
    single<DebugManager>(definition = debugManagerDefinition)
    factory<NetworkUtils>(definition = networkUtilsDefinition)
    // A fresh builder per lookup lets each caller add interceptors or timeouts without affecting
    // other clients. Lookups must use this same qualifier.
    factory<OkHttpClient.Builder>(named("dagger_http"), definition = okHttpClientBuilderDefinition)
    // Kept as one shared instance, since OkHttp Cache instances that use the same directory
    // interfere with each other.
    single<Cache>(named("dagger_cache"), definition = cacheDefinition)
    single<CustomCache>(definition = customCacheDefinition)
    // This File is bound without a qualifier, so every get<File>() receives this one instance.
    single<File>(definition = fileDefinition)
    factory<RefreshTokenInterceptor>(definition = refreshTokenInterceptorDefinition)
    factory<BaseUrlProvider>(definition = baseUrlProviderDefinition)
    factory<KeyPropertiesProvider>(definition = keyPropertiesProviderDefinition)
    // This is bound only under this qualifier, so an unqualified get<HeaderInterceptor>() finds no
    // definition.
    factory<HeaderInterceptor>(named("DoNotUseInModulesHeaderInterceptor"), definition = headerInterceptorDefinition)
    factory<ParamsHeaderInterceptor>(definition = paramsHeaderInterceptorDefinition)
    single<TimeStampHeader>(definition = timeStampHeaderDefinition)
    factory<WebHeaderAttaching>(definition = webHeaderAttachingDefinition)
    factory<InitialData>(definition = initialDataDefinition)
    factory<TaskScheduler>(definition = taskSchedulerDefinition)
    factory<ErrorHandler>(definition = errorHandlerDefinition)
    // The two Scheduler bindings differ only by qualifier, so an unqualified Scheduler lookup
    // fails.
    factory<Scheduler>(named("threadScheduler"), definition = threadSchedulerDefinition)
    factory<Scheduler>(named("ioScheduler"), definition = ioSchedulerDefinition)
    single<CustomInterceptorProvider>(definition = customInterceptorProviderDefinition)
    factory<CustomInterceptorManager>(definition = customInterceptorManagerDefinition)
    factory<Generator>(definition = generatorDefinition)
    single<TrackingValidationInterceptor>(definition = trackingValidationInterceptorDefinition)
    single<Retrofit>(named("trackingRetrofit"), definition = trackingRetrofitDefinition)
}
