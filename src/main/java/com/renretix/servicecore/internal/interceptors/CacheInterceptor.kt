/*
 * Checks connectivity once per request, then branches on the method: GET relies on rewritten
 * Cache-Control headers, while other methods try CustomCache first and fall back to the network.
 */
package com.renretix.servicecore.internal.interceptors

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.utils.NetworkUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Caches after the service's CacheInfo: GET answers through OkHttp's cache headers, other methods
 * through CustomCache, kept lifeTimeCache seconds online and lifeTimeOffline days offline.
 */
internal class CacheInterceptor(
    private val networkUtils: NetworkUtils,
    private val customCache: CustomCache,
    private val info: CacheInfo
) : BaseInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val connected = networkUtils.isConnected()
        // lifeTimeOffline counts days, so 7 becomes 604800 seconds.
        val offlineAge = TimeUnit.DAYS.toSeconds(info.lifeTimeOffline.toLong())

        if (request.method() == GET_METHOD) {
            if (!connected) {
                // Offline, only-if-cached lets the HTTP cache answer with a reply up to offlineAge
                // seconds stale, without using the network.
                return chain.proceed(request.newBuilder()
                    .header(CACHE_CONTROL, "${CACHE_PUBLIC}only-if-cached, max-stale=$offlineAge")
                    .build())
            }
            return chain.proceed(request).newBuilder()
                .header(CACHE_CONTROL, "${CACHE_PUBLIC}max-age=${info.lifeTimeCache}")
                .build()
        }

        // The lifetime is in seconds and CustomCache takes milliseconds: 3600 online becomes
        // 3600000, and 7 days offline becomes 604800000.
        val maxAge = if (connected) info.lifeTimeCache.toLong() else offlineAge
        customCache.get(request, TimeUnit.SECONDS.toMillis(maxAge))?.let { return it }

        val response = chain.proceed(request)
        // Only successful replies are stored, and none when lifeTimeCache is 0 or less.
        return if (response.isSuccessful && info.lifeTimeCache > 0) customCache.put(request, response) else response
    }
}
