/*
 * Registers Koin definitions that turn one shared Retrofit builder into typed HTTP service
 * clients. The single definition resolves an OkHttpClient.Builder registered under the name
 * "dagger_http" and a Gson instance, and sets up Gson conversion plus coroutine and RxJava2 call
 * adapters. Each service factory takes that builder, sets the base URL read from the interface's
 * ServiceInfo annotation, builds a Retrofit and creates the interface proxy. All services share
 * the client, converter and adapters, and differ only in base URL.
 */
package com.renretix.koin

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renretix.favorites.GetFavoriteShopsInterface
import com.renretix.servicecore.helpers.IpAddressUtil
import com.renretix.services.advertising.GetAdvertisingInterface
import com.renretix.services.citymanager.GetAreasByCityIDInterface
import com.renretix.services.citymanager.GetStreetTypesInterface
import com.renretix.services.core.ServiceInfo
import com.renretix.services.countrymanager.GetCitiesInterface
import com.renretix.services.initialdata.GetInitialDataInterface
import com.renretix.services.locations.LocationAddressInterface
import com.renretix.services.restaurantmanager.ShippingInfoForLocationService
import com.renretix.services.usermanager.GetOrderByIDInterface
import com.renretix.services.usermanager.SaveAddressInterface
import com.renretix.services.usermanager.UpdateFavoriteInterface
import com.renretix.services.usermanager.update.OrdersInterface
import com.renretix.services.vouchers.ValidateVoucherInterface
import com.renretix.tokenrefresh.TokenRefreshInterface
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    // A factory, so each injection gets a new IpAddressUtil rather than a shared one.
    factory { IpAddressUtil() }
    // Registered as single, so one Retrofit.Builder instance is passed to every provider below;
    // each provider sets its own base URL on it right before build, and the Retrofit returned by
    // build keeps that URL.
    single {
        // The client is built once here, so every service uses the same OkHttpClient with this
        // builder's configuration.
        val okHttpBuilder = get<OkHttpClient.Builder>(named("dagger_http"))
        // Retrofit tries call adapter factories in the order added: the coroutine factory handles
        // Deferred return types, and RxJava2 handles the Rx types.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpBuilder.build())
    }

    // Each service is a factory, so every injection builds a new Retrofit and a new interface
    // proxy from the shared builder.
    factory { provideFavoritesUpdateApi(get()) }
    factory { provideGetFavoritesApi(get()) }
    factory { provideInitialDataApi(get()) }
    factory { provideGetOrdersApi(get()) }
    factory { provideValidateCoordinatesApi(get()) }
    factory { provideGetCitiesApi(get()) }
    factory { provideGetAreasByCityApi(get()) }
    factory { provideGetAdvertisingApi(get()) }
    factory { provideGetStreetTypesApi(get()) }
    factory { provideLocationAddressApi((get())) }
    factory { provideSaveAddressApi(get()) }
    factory { provideGetOrderByIDInterfaceApi(get()) }
    factory { provideValidateVoucher(get()) }
    factory { provideTokenRefreshApi(get()) }
}

// Base URL comes from the @ServiceInfo annotation on the service interface
private fun <T> getServiceUrl(service: Class<T>): String {
    // getAnnotation returns null when the interface lacks ServiceInfo, and the cast then throws,
    // so each service interface here must carry the annotation; Retrofit's baseUrl also rejects a
    // URL whose path does not end in '/'.
    return (service.getAnnotation(ServiceInfo::class.java) as ServiceInfo).url
}

//SERVICES
internal fun provideFavoritesUpdateApi(retrofit: Retrofit.Builder): UpdateFavoriteInterface =
    retrofit.baseUrl(getServiceUrl(UpdateFavoriteInterface::class.java)).build()
        .create(UpdateFavoriteInterface::class.java)

/**
 * Every provider uses the same order: baseUrl before build, since Retrofit's build throws without
 * a base URL, then create to get a proxy whose methods become HTTP calls.
 */
internal fun provideGetFavoritesApi(retrofit: Retrofit.Builder): GetFavoriteShopsInterface =
    retrofit.baseUrl(getServiceUrl(GetFavoriteShopsInterface::class.java)).build()
        .create(GetFavoriteShopsInterface::class.java)

internal fun provideInitialDataApi(retrofit: Retrofit.Builder): GetInitialDataInterface =
    retrofit.baseUrl(getServiceUrl(GetInitialDataInterface::class.java)).build()
        .create(GetInitialDataInterface::class.java)

internal fun provideGetOrdersApi(retrofit: Retrofit.Builder): OrdersInterface =
    retrofit.baseUrl(getServiceUrl(OrdersInterface::class.java)).build()
        .create(OrdersInterface::class.java)

/**
 * Unlike the other providers this one is public rather than internal, so code outside the module
 * can call it.
 */
fun provideValidateCoordinatesApi(retrofit: Retrofit.Builder): ShippingInfoForLocationService =
    retrofit.baseUrl(getServiceUrl(ShippingInfoForLocationService::class.java)).build()
        .create(ShippingInfoForLocationService::class.java)

internal fun provideGetCitiesApi(retrofit: Retrofit.Builder): GetCitiesInterface =
    retrofit.baseUrl(getServiceUrl(GetCitiesInterface::class.java)).build()
        .create(GetCitiesInterface::class.java)


internal fun provideGetAreasByCityApi(retrofit: Retrofit.Builder): GetAreasByCityIDInterface =
    retrofit.baseUrl(getServiceUrl(GetAreasByCityIDInterface::class.java)).build()
        .create(GetAreasByCityIDInterface::class.java)

internal fun provideGetAdvertisingApi(retrofit: Retrofit.Builder): GetAdvertisingInterface =
    retrofit.baseUrl(getServiceUrl(GetAdvertisingInterface::class.java)).build()
        .create(GetAdvertisingInterface::class.java)

internal fun provideGetStreetTypesApi(retrofit: Retrofit.Builder): GetStreetTypesInterface =
    retrofit.baseUrl(getServiceUrl(GetStreetTypesInterface::class.java)).build()
        .create(GetStreetTypesInterface::class.java)

internal fun provideLocationAddressApi(retrofit: Retrofit.Builder): LocationAddressInterface =
    retrofit.baseUrl(getServiceUrl(LocationAddressInterface::class.java)).build()
        .create(LocationAddressInterface::class.java)

internal fun provideSaveAddressApi(retrofit: Retrofit.Builder): SaveAddressInterface =
    retrofit.baseUrl(getServiceUrl(SaveAddressInterface::class.java)).build()
        .create(SaveAddressInterface::class.java)

internal fun provideGetOrderByIDInterfaceApi(retrofit: Retrofit.Builder): GetOrderByIDInterface =
    retrofit.baseUrl(getServiceUrl(GetOrderByIDInterface::class.java)).build()
        .create(GetOrderByIDInterface::class.java)

internal fun provideValidateVoucher(retrofit: Retrofit.Builder): ValidateVoucherInterface =
    retrofit.baseUrl(getServiceUrl(ValidateVoucherInterface::class.java)).build()
        .create(ValidateVoucherInterface::class.java)

/**
 * Token refresh goes through the same shared builder and OkHttpClient as the other services.
 */
internal fun provideTokenRefreshApi(retrofit: Retrofit.Builder): TokenRefreshInterface =
    retrofit.baseUrl(getServiceUrl(TokenRefreshInterface::class.java)).build()
        .create(TokenRefreshInterface::class.java)
