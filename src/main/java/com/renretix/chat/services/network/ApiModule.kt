/*
 * Builds the Retrofit instance for the chat backend. provideGson feeds provideConverterFactory,
 * and that converter goes to provideRetrofit along with an interceptor, a call adapter factory and
 * the chat configuration. The OkHttp client it creates carries the interceptor on every call, and
 * the base URL comes from the configured hurrier URL.
 */
package com.renretix.chat.services.network

import com.google.gson.Gson
import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.servicecore.koin.NetworkModule
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiModule {

    fun provideGson(): Gson = Gson()

    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    fun provideRetrofit(
            converterFactory: Converter.Factory,
            tokenInterceptor: Interceptor,
            adapterFactory: CallAdapter.Factory,
        chatConfigurations: ChatConfigurations
    ): Retrofit {
        return Retrofit.Builder()
                .client(OkHttpClient.Builder().addInterceptor(tokenInterceptor).build())
                .baseUrl(NetworkModule.atBackend(HttpUrl.get(chatConfigurations.hurrierUrl)))
                .addCallAdapterFactory(adapterFactory)
                .addConverterFactory(converterFactory)
                .build()
    }
}
