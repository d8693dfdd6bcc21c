@file:JvmName("NetworkModuleKt")

package com.renretix.servicecore.koin

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renretix.commons.confgproviders.BaseUrlProvider
import com.renretix.commons.confgproviders.KeyPropertiesProvider
import com.renretix.servicecore.apiclients.AppInitApiClient
import com.renretix.servicecore.apiclients.AppInitApiClientImpl
import com.renretix.servicecore.apiclients.caller.ApiCaller
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.apiclients.manager.ApiManagerImpl
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.erros.ServiceErrorManagerImpl
import com.renretix.servicecore.internal.interceptors.HeaderInterceptor
import com.renretix.servicecore.internal.interceptors.RefreshTokenInterceptor
import com.renretix.servicecore.internal.interceptors.header.ParamsHeaderInterceptor
import com.renretix.servicecore.internal.interceptors.header.TimeStampHeader
import com.renretix.servicecore.internal.localstorage.Preferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.io.File

/**
 * Each get() resolves by the constructor's parameter type, so some loaded module must define that
 * type.
 */
public val apiManager: Module = module {
    factory<ApiCaller> { ApiCaller() }
    factory<ServiceErrorManager> { ServiceErrorManagerImpl() }
    factory<ApiManager> { ApiManagerImpl(get(), get()) }
}

public val apiClient: Module = module {
    factory<AppInitApiClient> { AppInitApiClientImpl(get(), get(), get(), get()) }
}

public val networkModule: Module = module {

    // RefreshTokenInterceptor refers to these qualifier names by string.
    factory(qualifier = named("ioScheduler")) { Schedulers.io() }
    factory(qualifier = named("threadScheduler")) { AndroidSchedulers.mainThread() }
    factory<Gson> { GsonFactory.buildFrom(context = get(), standByUrlProvider = get()) }
    factory<GsonBuilder> { GsonFactory.build(context = get()) }
    factory { BaseUrlProvider(get()) }
    factory { KeyPropertiesProvider(get()) }

    // As a factory, each injection point gets its own client built with fresh interceptor
    // instances.
    factory<OkHttpClient> {
        OkHttpClientFactory.buildFrom(
            context = get(),
            loggingInterceptor = get(),
            headerInterceptor = get(),
            paramsHeaderInterceptor = get(),
            refreshTokenInterceptor = get()
        )
    }

    factory<LoggingInterceptor> { LoggingInterceptor(userProperties = get(), appProperties = get(), logsViewer = get()) }
    factory<HeaderInterceptor> { HeaderInterceptor() }
    factory<ParamsHeaderInterceptor> {
        ParamsHeaderInterceptor(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // The two scheduler arguments are looked up by qualifier, so these strings must match the
    // names declared above; a mismatch fails only when this factory is resolved.
    factory<RefreshTokenInterceptor> {
        RefreshTokenInterceptor(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("ioScheduler")),
            get(named("threadScheduler"))
        )
    }

    // HTTP cache directory inside the app cache dir
    factory<File> { File(get<Context>().cacheDir, "http-cache") }

    // Every Cache request builds a new instance; get() takes the File declared just above, and the
    // size limit is 10 * 1024 * 1024 = 10,485,760 bytes.
    factory<Cache> {
        Cache(
            get(),
            10 * 1024 * 1024
        )
    }

    factory<Preferences> { Preferences() }
    factory<TimeStampHeader> { TimeStampHeader(localDataProvider = get()) }

}
