package com.renretix.servicecore.internal.interceptors.header

import android.webkit.WebResourceRequest
import okhttp3.Request
import org.koin.core.KoinComponent

/**
 * External Class used to attach the important Headers to a WebResourceRequest or an OkHttp request builder
 */
internal class WebHeaderAttachingImpl(
    private val paramsHeaderInterceptor: ParamsHeaderInterceptor
) : WebHeaderAttaching, KoinComponent {

    override fun attachHttpInterceptors(request: WebResourceRequest?) {
        for (entry in paramsHeaderInterceptor.getMap().entries) {
            // Writes straight into the request's header map; nothing is added when the request or
            // its header map is null.
            request?.requestHeaders?.put(entry.key, entry.value)
        }
    }

    override fun attachHttpInterceptors(builder: Request.Builder?) {
        for (entry in paramsHeaderInterceptor.getMap().entries) {
            // header() replaces any existing value with the same name.
            builder?.header(entry.key, entry.value)
        }
    }
}
