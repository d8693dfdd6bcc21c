/*
 * Checks that building several Retrofit services from one shared OkHttpClient.Builder does not
 * stack the debug interceptors. The debug interceptor is registered in the provider that
 * CustomInterceptorManager reads. The app properties report a debug build. After two
 * provideRetrofit calls, the interceptor must appear exactly once in the builder's list.
 */
package com.renretix.servicecore.internal.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import com.renretix.commons.properties.AppProperties
import com.renretix.global.properties.ServicePropertiesImpl
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.interceptors.CustomInterceptorManager
import com.renretix.servicecore.internal.interceptors.CustomInterceptorProviderImpl
import com.renretix.servicecore.services.InitialData
import java.io.File
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneratorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A debug build's properties: only isAppDebug is asked. */
    private val debugApp = Proxy.newProxyInstance(AppProperties::class.java.classLoader,
        arrayOf(AppProperties::class.java)) { _, _, _ -> true } as AppProperties

    @Test
    fun aSecondServiceFromTheSameClientRunsEachDebugInterceptorOnce() {
        // Passes the request through unchanged; only its identity matters for the count below.
        val debug = Interceptor { it.proceed(it.request()) }
        val provider = CustomInterceptorProviderImpl().apply { getInterceptors().add(debug) }
        // The builder is kept so its interceptor list can be inspected after Generator has used
        // it.
        val client = OkHttpClient.Builder()
        val generator = Generator(GsonBuilder(), client, CustomCache(File(app.cacheDir, "post"), FileUtils()),
            NetworkUtils(app), ServicePropertiesImpl(app), CustomInterceptorManager(debugApp, provider))

        generator.provideRetrofit(InitialData::getTokenDeferred)
        // The second call for the same service is the one that could add the interceptor again.
        generator.provideRetrofit(InitialData::getTokenDeferred)

        // Counted by reference, so an equal but different interceptor would not count.
        assertEquals(1, client.interceptors().count { it === debug })
    }
}
