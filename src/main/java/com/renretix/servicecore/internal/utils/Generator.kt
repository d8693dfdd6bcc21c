/*
 * Builds a Retrofit.Builder for an annotated service element: ServiceInfo picks the base URL,
 * ParseVersion sets the Gson version, and CacheInfo configures a cache interceptor. The
 * OkHttpClient.Builder and GsonBuilder passed in are changed on every call, so each one keeps the
 * settings of the most recent service. A missing annotation throws UrlException, VersionException
 * or CacheException, checked in that order. Errors is read separately through getKnownErrors,
 * where absence is allowed.
 */
package com.renretix.servicecore.internal.utils

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renretix.servicecore.internal.adapters.LiveDataCallAdapter
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.Errors
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.interceptors.CacheInterceptor
import com.renretix.servicecore.internal.interceptors.CustomInterceptorManager

import kotlin.reflect.KAnnotatedElement

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Generator(private val gson: GsonBuilder,
                private val okHttpClient: OkHttpClient.Builder,
                private val postCache: CustomCache,
                private val networkUtils: NetworkUtils,
                private val serviceProperties: ServiceProperties,
                private val interceptorManager: CustomInterceptorManager) {

    /**
     * The cache interceptor now installed on okHttpClient, kept so the next setCache can take it
     * out.
     */
    private var interceptor: CacheInterceptor? = null

    private fun <T : KAnnotatedElement> getCacheInfo(service: T): CacheInfo {
        return service.annotations.firstOrNull { it is CacheInfo }?.let {
            it as CacheInfo
        } ?: throw CacheException()
    }

    private fun <T : KAnnotatedElement> getParseInfo(service: T): ParseVersion {
        return service.annotations.firstOrNull { it is ParseVersion }?.let {
            it as ParseVersion
        } ?: throw VersionException()
    }

    private fun <T : KAnnotatedElement> getServiceUrl(service: T): String {
        return service.annotations.firstOrNull { it is ServiceInfo }?.let {
            val info = (it as ServiceInfo)
            UrlProvider.get(info.type, serviceProperties)
        } ?: throw UrlException()
    }

    // Replaces the previous cache interceptor, if any, with one for the given cache info
    private fun setCache(info: CacheInfo) {
        // Without this removal every provideRetrofit call would stack another cache interceptor on
        // the shared builder.
        interceptor?.let {
            okHttpClient.interceptors().remove(it)
        }

        interceptor = CacheInterceptor(networkUtils, postCache, info)

        interceptor?.let {
            okHttpClient.addInterceptor(it)
        }
    }

    /**
     * Unlike the other lookups, this returns null instead of throwing when the annotation is
     * absent.
     */
    fun <T : KAnnotatedElement> getKnownErrors(service: T): Errors? =
        service.annotations.firstOrNull { it is Errors }?.let {
            it as Errors
        }

    fun <T : KAnnotatedElement> provideRetrofit(service: T): Retrofit.Builder {

        // All three lookups run before setCache, so a failed lookup leaves the client builder
        // unchanged; a method missing both ServiceInfo and CacheInfo throws UrlException.
        val url = getServiceUrl(service)
        val version = getParseInfo(service)
        val cacheInfo = getCacheInfo(service)

        setCache(cacheInfo)

        // Removing and then re-adding keeps one copy of each custom interceptor and places it
        // after the cache interceptor just added.
        interceptorManager.getCustomInterceptors().forEach {
            okHttpClient.interceptors().remove(it)
            okHttpClient.addInterceptor(it)
        }

        // setVersion changes the shared GsonBuilder, so this version stays in force until the next
        // call sets another.
        val gson = gson
                .setVersion(version.version)
                .create()

        val converter = GsonConverterFactory.create(gson)

        return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapter.LiveDataCallAdapterFactory())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(okHttpClient.build())
    }
}
