/*
 * Adds five identification headers to each request that passes through this OkHttp interceptor. It
 * copies the incoming request into a builder and sets the headers from constants and from
 * AppProperties. It then builds the copy and hands it down the chain.
 */
package com.renretix.servicecore.internal.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.renretix.commons.properties.AppProperties
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@Instrumented
internal class TrackingValidationInterceptor(private val appProperties: AppProperties) : BaseInterceptor() {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces any existing value under the same name, so a caller-set "platform" or
        // "version" header is overwritten, not duplicated. The original method and body are
        // carried over.
        val requestBuilder = original.newBuilder()
            .header(TRACKING_VALIDATION_PLATFORM_KEY, TRACKING_VALIDATION_PLATFORM_VALUE)
            .header(TRACKING_VALIDATION_APP, appProperties.getAppPlatform().internalDeeplinkScheme)
            .header(TRACKING_VALIDATION_VERSION, appProperties.getVersionName())
            .header(TRACKING_VALIDATION_ENTITY, appProperties.getAppPlatform().platform)
            .header(TRACKING_VALIDATION_BUILD_KEY, TRACKING_VALIDATION_BUILD_VALUE)
            .method(original.method(), original.body())
        // A Request.Builder is built through OkHttp3Instrumentation.build; any other builder uses
        // builder.build().
        val request = if (requestBuilder !is Request.Builder) requestBuilder.build() else OkHttp3Instrumentation.build(requestBuilder)
        // The response from the rest of the chain is returned unchanged.
        return chain.proceed(request)
    }

    companion object {
        const val TRACKING_VALIDATION_PLATFORM_KEY = "platform"
        const val TRACKING_VALIDATION_PLATFORM_VALUE = "android"
        const val TRACKING_VALIDATION_APP = "app"
        const val TRACKING_VALIDATION_VERSION = "version"
        const val TRACKING_VALIDATION_ENTITY = "entity"
        const val TRACKING_VALIDATION_BUILD_KEY = "build"
        const val TRACKING_VALIDATION_BUILD_VALUE = "root"
    }
}
