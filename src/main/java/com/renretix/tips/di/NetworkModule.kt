/*
 * Registers the tips network layer with Koin: service APIs are built from an ApiClient, then data
 * sources and repositories are built from them, each argument resolved by get() from its type.
 */
package com.renretix.tips.di

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.tips.services.apiclient.ConfigServiceApi
import com.renretix.tips.services.apiclient.TipsServiceApi
import com.renretix.tips.services.datasources.ConfigDataSource
import com.renretix.tips.services.datasources.TipsDataSource
import com.renretix.tips.services.repositories.TipConfigRepository
import com.renretix.tips.services.repositories.TipConfigRepositoryImpl
import com.renretix.tips.services.repositories.TipsRepository
import com.renretix.tips.services.repositories.TipsRepositoryImpl
import org.koin.dsl.module

/**
 * Defines and provides the necessary Koin module for the network layer.
 */
internal val networkModule = module {

    // Factory binding, so every injection builds a new API object.
    factory<ConfigServiceApi> { provideConfiguratorApi(get()) }
    factory<TipsServiceApi> { provideTipsApi(get()) }

    factory<ConfigDataSource> { ConfigDataSource(get()) }
    factory<TipsDataSource> { TipsDataSource(get()) }

    factory<TipsRepository> { TipsRepositoryImpl(get()) }
    // single keeps one shared TipConfigRepositoryImpl for the whole Koin context, unlike the
    // factories above.
    single<TipConfigRepository> { TipConfigRepositoryImpl(get()) }
}

/**
 * Passes ApiClient.create the API class and one of its member references.
 */
private fun provideConfiguratorApi(apiClient: ApiClient): ConfigServiceApi {
    return apiClient.create(ConfigServiceApi::class, ConfigServiceApi::getCheckoutConfig)
}

private fun provideTipsApi(apiClient: ApiClient): TipsServiceApi {
    return apiClient.create(TipsServiceApi::class, TipsServiceApi::getTip)
}
