/*
 * Shared base for the OkHttp interceptors in this package. It holds header names and fixed header
 * values as constants, so subclasses can use them unqualified.
 */
package com.renretix.servicecore.internal.interceptors

import okhttp3.Interceptor

internal abstract class BaseInterceptor : Interceptor {
    companion object {
        const val GET_METHOD = "GET"
        const val CONTENT_TYPE_VALUE = "application/json; charset=utf-8"
        /**
         * Ends with a comma and a space, so it is meant to be joined in front of further
         * Cache-Control directives.
         */
        const val CACHE_PUBLIC = "public, "
        /**
         * Compared with the code field of a parsed 403 error body to decide whether a token
         * refresh is attempted.
         */
        const val INVALID_TOKEN = "INVALID_TOKEN"
        const val APP_PLATFORM = "Peya-App-Platform"
        const val WHITELABEL_ID = "Peya-WhiteLabel-ID"
        const val DEVICE_ID = "Peya-Device-ID"
        const val PERSEUS_CLIENT_ID = "Peya-Perseus-Client-ID"
        const val PERSEUS_HIT_MATCH_ID = "Peya-Perseus-Hitmatch-ID"
        const val PERSEUS_SESSION_ID = "Peya-Perseus-Session-ID"
        const val USER_AGENT = "User-Agent"
        const val APP_VERSION = "Peya-App-Version"
        const val SESSION_TIME_STAMP = "Peya-Session-Timestamp"
        const val PEYA_SESSION_ID = "Peya-Session-ID"
        const val ORIGIN = "Origin"
        const val X_TRACE_ID = "X-Trace-ID"
        const val PEYA_TRACE_ID = "Peya-Trace-ID"
        const val AUTHORIZATION = "Authorization"
        const val GLOBAL_ENTITY_ID = "Peya-Global-Entity-ID"
        const val CONTENT_TYPE = "Content-Type"
        const val CACHE_CONTROL = "Cache-Control"

    }
}
