/*
 * Returns the provider's interceptors only when the app reports a debug build. Otherwise callers
 * get an empty list and no extra interceptors are installed.
 */
package com.renretix.servicecore.internal.interceptors

import com.renretix.commons.properties.AppProperties

import okhttp3.Interceptor

class CustomInterceptorManager internal constructor(
        private val appProperties: AppProperties,
        private val customInterceptorProvider: CustomInterceptorProvider
) {

    fun getCustomInterceptors(): List<Interceptor> {
        return if (appProperties.isAppDebug()) customInterceptorProvider.getInterceptors() else emptyList()
    }
}
