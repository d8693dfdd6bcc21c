/*
 * Fails fast when NetworkUtils reports no connection, so the request never reaches the network;
 * otherwise the request passes through unchanged.
 */
package com.renretix.servicecore.internal.interceptors

import com.renretix.servicecore.internal.utils.NetworkUtils
import com.renretix.servicecore.internal.utils.NoNetworkException

import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkStateInterceptor(private val networkUtils: NetworkUtils) : BaseInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkUtils.isConnected()) {
            // ServiceLogInterceptor rethrows this exception as it is rather than wrapping it.
            throw NoNetworkException()
        }

        return chain.proceed(chain.request())
    }
}
