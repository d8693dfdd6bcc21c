/*
 * Keeps one mutable interceptor list and returns that same instance each time, so callers can add
 * to it.
 */
package com.renretix.servicecore.internal.interceptors

import okhttp3.Interceptor

internal class CustomInterceptorProviderImpl : CustomInterceptorProvider {
    private val customInterceptors: MutableList<Interceptor> = arrayListOf()

    override fun getInterceptors(): MutableList<Interceptor> = customInterceptors
}
