package com.renretix.servicecore.internal.utils

import android.app.Application
import okhttp3.OkHttpClient

/**
 * Debug tooling: starts its services with the app and adds its interceptors to the HTTP clients.
 */
interface DebugManager {

    fun initServices(context: Application)

    fun attachHttpInterceptors(clientBuilder: OkHttpClient.Builder)
}
