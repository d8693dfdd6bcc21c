/*
 * Builds one Retrofit instance on first use of the object and hands out SpreedlyToken API proxies
 * bound to it. Requests pass through an OkHttp client with a 60-second connect timeout, a logging
 * interceptor and a URL-rewriting interceptor. Responses are parsed by Gson and delivered as
 * RxJava 2 types.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.spreedly

import com.renretix.servicecore.koin.NetworkModule

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object SpreedlyService {
    private const val SPREEDLY_URL = "https://core.spreedly.com/v1/"
    private const val SPREEDLY_CONNECTION_TIME = 60L // Seconds
    private val retrofit: Retrofit

    init {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE keeps the logger silent, so no request or response content is written to the
        // log.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .connectTimeout(SPREEDLY_CONNECTION_TIME, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            // With the app's backend set (NetworkModule.BACKEND_PROPERTY), the vault's calls go to it too.
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(NetworkModule.atBackend(chain.request().url())).build()) }
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(SPREEDLY_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Each call creates a new proxy from the shared Retrofit instance, and the manager calls this
     * once per request.
     */
    fun getSpreedlyService(): SpreedlyToken {
        return retrofit.create(SpreedlyToken::class.java)
    }
}
