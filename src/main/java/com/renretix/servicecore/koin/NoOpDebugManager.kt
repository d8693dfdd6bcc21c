/*
 * DebugManager whose two hooks do nothing, so no debug services start and no HTTP interceptors are
 * attached.
 */
package com.renretix.servicecore.koin

import android.app.Application
import com.renretix.servicecore.internal.utils.DebugManager
import okhttp3.OkHttpClient

internal class NoOpDebugManager : DebugManager {
    override fun initServices(context: Application) = Unit
    override fun attachHttpInterceptors(clientBuilder: OkHttpClient.Builder) = Unit
}
