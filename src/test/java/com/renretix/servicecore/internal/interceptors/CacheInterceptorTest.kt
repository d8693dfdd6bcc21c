package com.renretix.servicecore.internal.interceptors

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.utils.FileUtils
import com.renretix.servicecore.internal.utils.NetworkUtils
import com.renretix.servicecore.services.InitialData
import java.io.File
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The lifetimes of a service's CacheInfo: GET answers are marked cacheable for lifeTimeCache
 * seconds and, offline, taken from the cache up to lifeTimeOffline days old; POST answers are kept
 * by CustomCache for lifeTimeCache seconds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheInterceptorTest {

    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sent = mutableListOf<Request>()

    /** wlConfig and appInit declare @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7). */
    private val appConfigInfo = InitialData::class.java.getMethod("getAppConfig", String::class.java)
        .getAnnotation(CacheInfo::class.java)!!

    @Before
    fun start() {
        backend = BackendServer.start(0)
    }

    @After
    fun stop() = backend.stop()

    private fun client(info: CacheInfo) = OkHttpClient.Builder()
        .addInterceptor(CacheInterceptor(NetworkUtils(app), CustomCache(File(app.cacheDir, "post"), FileUtils()), info))
        .addNetworkInterceptor { chain -> sent += chain.request(); chain.proceed(chain.request()) }
        .build()

    private fun url(path: String) = "${backend.baseUrl()}functions/$path?app=wl_android_test"

    private fun appInit(client: OkHttpClient): String =
        client.newCall(Request.Builder().url(url("appInit"))
            .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build())
            .execute().body()!!.string()

    @Test
    fun getAnswersAreCacheableForLifeTimeCacheAndOfflineAskTheCacheUpToLifeTimeOfflineDays() {
        val online = client(appConfigInfo).newCall(Request.Builder().url(url("wlConfig")).build()).execute()
        assertEquals("public, max-age=3600", online.header("Cache-Control"))

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        // No OkHttp cache here, so the cache-only request ends in 504 without reaching the network.
        val offline = client(appConfigInfo).newCall(Request.Builder().url(url("wlConfig")).build()).execute()
        assertEquals(504, offline.code())
        assertEquals("public, only-if-cached, max-stale=604800", offline.request().header("Cache-Control"))
        assertEquals(1, sent.size)
    }

    @Test
    fun aPostAnswerIsReusedWithinLifeTimeCacheAndFetchedAgainAfterIt() {
        val client = client(CacheInfo(lifeTimeCache = 1, lifeTimeOffline = 0))

        // appInit issues a new token on each call, so equal bodies mean the second came from the cache.
        val first = appInit(client)
        assertEquals(first, appInit(client))
        assertEquals(1, sent.size)

        Thread.sleep(1100)
        assertNotEquals(first, appInit(client))
        assertEquals(2, sent.size)
    }
}
