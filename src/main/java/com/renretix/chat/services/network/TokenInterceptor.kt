/*
 * Adds a bearer Authorization header to each request that passes through the OkHttp chain, picking
 * the dev or production token from the configuration's dev flag.
 */
package com.renretix.chat.services.network

import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val chatConfigurations: ChatConfigurations) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The flag is read on every request, so a change takes effect on the next call.
        val token = if (chatConfigurations.isDev) {
            SessionManager.SESSION_TOKEN_DEV
        } else {
            SessionManager.SESSION_TOKEN
        }
        // add appends rather than replaces, so any Authorization header the request already has
        // stays alongside this one.
        val headers: Headers = chain.request().headers().newBuilder()
                .add(AUTH_HEADER, "$AUTH_VALUE$token")
                .build()
        val request = chain.request().newBuilder()
                .headers(headers)
                .build()

        return chain.proceed(request)
    }

    companion object {
        const val AUTH_HEADER = "Authorization"
        /**
         * The trailing space separates the scheme from the token.
         */
        const val AUTH_VALUE = "Bearer "
    }
}
