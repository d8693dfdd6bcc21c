package com.taltedex.perseus

import com.renretix.servicecore.koin.NetworkModule
import okhttp3.HttpUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PerseusRetrofitBuilder {
    /**
     * When the app's backend is set (NetworkModule.BACKEND_PROPERTY), hits go to its scheme, host
     * and port instead of BASE_URL's.
     */
    fun build(): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkModule.atBackend(HttpUrl.get(BASE_URL)))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    companion object {
        private const val BASE_URL = "https://perseus.taltedex.example/"
    }
}
