/*
 * Adds headers to every outgoing request. It copies the request into a builder, lets
 * WebHeaderAttaching write its headers onto that builder, and sends the rebuilt request with the
 * original method and body.
 */
package com.renretix.servicecore.internal.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.servicecore.internal.interceptors.header.WebHeaderAttaching

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.KoinComponent

@Instrumented
internal class HeaderInterceptor : BaseInterceptor(), KoinComponent {
    /**
     * Resolved once from the Koin root scope when the interceptor is constructed, so the binding
     * must already exist at that point.
     */
    private val webHeaderAttaching: WebHeaderAttaching = getKoin().rootScope.get()

    override fun intercept(chain: Interceptor.Chain): Response {
        val mOriginal = chain.request()
        val builder = mOriginal.newBuilder()

        webHeaderAttaching.attachHttpInterceptors(builder)

        val request = builder
                .method(mOriginal.method(), mOriginal.body())
                .build()
        return chain.proceed(request)
    }
}
