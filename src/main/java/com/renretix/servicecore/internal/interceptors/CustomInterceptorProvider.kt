package com.renretix.servicecore.internal.interceptors

import okhttp3.Interceptor

/**
 * Holds the extra interceptors that CustomInterceptorManager hands out in debug builds.
 */
interface CustomInterceptorProvider {

    fun getInterceptors(): MutableList<Interceptor>
}
