package com.renretix.servicecore.internal.interceptors.header

import android.webkit.WebResourceRequest
import okhttp3.Request

/**
 * External Interface used to attach the important Headers to a WebResourceRequest or an OkHttp request builder
 */
interface WebHeaderAttaching {
    /**
     * Adds every header from the shared params map; a null argument is allowed.
     */
    fun attachHttpInterceptors(request: WebResourceRequest?)

    fun attachHttpInterceptors(builder: Request.Builder?)
}
