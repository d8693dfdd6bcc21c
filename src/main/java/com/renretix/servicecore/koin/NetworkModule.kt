package com.renretix.servicecore.koin

import com.renretix.commons.properties.AppProperties
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule {
    companion object {

        const val CACHE_DIR = "http-cache"

        /**
         * Seconds, applied separately to connect, write and read.
         */
        private const val TIMEOUT: Long = 20

        //Threads
        const val NAMED_IO = "ioScheduler"
        const val NAMED_THREAD = "threadScheduler"

        //Networking
        const val NAMED_OKHTTP = "dagger_http"
        const val TRACKING_RETROFIT = "trackingRetrofit"
        //Caching
        const val NAMED_CACHE = "dagger_cache"

        /**
         * System property with a base URL (e.g. the backend replacement's baseUrl()). When set,
         * every request of the clients built here goes to its scheme, host and port, keeping the
         * path, so runs and tests talk to a local backend instead of the coded hosts.
         */
        const val BACKEND_PROPERTY = "renretix.backend"

        /**
         * The backend set with BACKEND_PROPERTY, or null to use the coded hosts.
         */
        fun backend(): HttpUrl? = System.getProperty(BACKEND_PROPERTY)?.let { HttpUrl.get(it) }

        /**
         * The URL moved to the backend's scheme, host and port, keeping its path; as it is when no
         * backend is set.
         */
        @JvmStatic
        fun atBackend(url: HttpUrl): HttpUrl =
            backend()?.let { url.newBuilder().scheme(it.scheme()).host(it.host()).port(it.port()).build() } ?: url

        /**
         * Returns the unbuilt builder so callers can add interceptors or settings before build().
         */
        fun getBaseHttpClient(appProperties: AppProperties): OkHttpClient.Builder {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = getLoggingLevel(appProperties.isAppDebug())

            val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)

            backend()?.let {
                httpClientBuilder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().url(atBackend(chain.request().url())).build())
                }
            }

            return httpClientBuilder.addInterceptor(interceptor)
        }

        /**
         * Request and response bodies are logged only when debug is true; otherwise nothing is
         * logged.
         */
        fun getLoggingLevel(debug: Boolean): HttpLoggingInterceptor.Level = if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
}
