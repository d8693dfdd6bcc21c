/*
 * Checks how RefreshTokenInterceptor handles a token the in-process backend no longer accepts.
 * Each test issues a token, moves the backend clock past its lifetime and sends functions/wlConfig
 * with it through an OkHttpClient that holds the interceptor. A network interceptor records every
 * request that reaches the wire. The refresh itself goes through a separate Retrofit client that
 * lacks the recorder, so `sent` only counts sends of the intercepted request. The two tests differ
 * only in the user hash the stubbed UserProperties reports: a known hash leads to a saved new
 * token, and "unknown" leads to an unchanged resend.
 */
package com.renretix.servicecore.internal.interceptors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.GsonBuilder
import com.renretix.global.properties.AppPropertiesImpl
import com.renretix.global.properties.ServicePropertiesImpl
import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.services.InitialData
import com.renretix.utils.Preferences
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A 403 INVALID_TOKEN from the backend replacement makes the interceptor refresh the token
 * (oauth/refreshToken with the app id and user hash) and send the request once more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshTokenInterceptorTest {

    companion object {
        /** The seeded user whose hash the refresh carries. */
        private const val ANA_HASH = "6f1ed002ab5595859014ebf0951522d9"
        /**
         * The user id the backend's store is expected to tie a token refreshed with ANA_HASH to;
         * the first test checks it through findValidToken.
         */
        private const val ANA_ID = 424242L
    }

    /**
     * A new server is started before each test, so each test issues and expires its own token.
     */
    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Its appParamId names the app both in the issued token and in the request's `app` query
     * parameter, and the interceptor gets the same object.
     */
    private val appProperties = AppPropertiesImpl(app)
    /**
     * Filled in send order by the network interceptor in client(); index 0 is the first send and
     * index 1 the retry.
     */
    private val sent = mutableListOf<Request>()

    @Before
    fun start() {
        backend = BackendServer.start(0)
        // Must run before either test reads or writes Preferences.apiToken.
        Preferences.init(app)
    }

    @After
    fun stop() = backend.stop()

    /**
     * A null userHash also makes hasUserHash() answer false.
     */
    private fun client(userHash: String?): OkHttpClient {
        // A plain Retrofit client on the same backend, with no recorder, which the interceptor
        // uses for the refresh call.
        val initialData = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(InitialData::class.java)
        // Only the hash varies between tests; userId is null, isNew is false and saving
        // personalization data does nothing.
        val user = object : UserProperties {
            override fun userId(): Long? = null
            override fun userHash() = userHash
            override fun hasUserHash() = userHash != null
            override fun isNew() = false
            override fun savePersonalizationData(data: Map<String, Any>) = Unit
        }
        // With both schedulers set to trampoline, any Rx work the interceptor schedules on them
        // runs on the thread that executes the call, so the refresh is finished by the time
        // execute() returns.
        val interceptor = RefreshTokenInterceptor(user, appProperties, ServicePropertiesImpl(app),
            initialData, GsonBuilder(), Schedulers.trampoline(), Schedulers.trampoline())
        return OkHttpClient.Builder().addInterceptor(interceptor)
            .addNetworkInterceptor { chain -> sent += chain.request(); chain.proceed(chain.request()) }
            .build()
    }

    /** functions/wlConfig with a token the backend issued an hour ago, now expired. */
    private fun expiredTokenRequest(): Request {
        // The token is issued with no user. Moving the clock by TTL + 1 seconds leaves it exactly
        // one second past expiry, whatever the TTL is.
        val stale = backend.store().issueToken(appProperties.appParamId(), null).value()
        backend.store().advanceClock(backend.store().tokenTtlSeconds() + 1)
        return Request.Builder().url("${backend.baseUrl()}functions/wlConfig?app=${appProperties.appParamId()}")
            .header("Authorization", stale).build()
    }

    @Test
    fun anExpiredTokenIsRefreshedSavedAndTheRequestSentOnceMore() {
        // Built first, so the token is already expired before any client exists.
        val request = expiredTokenRequest()

        val response = client(userHash = ANA_HASH).newCall(request).execute()

        assertEquals(200, response.code())
        // Two sends: the refused original and the retry. The refresh call is not counted.
        assertEquals(2, sent.size)
        val newToken = sent[1].header("Authorization")
        assertNotEquals(request.header("Authorization"), newToken)
        // The interceptor also stores the refreshed token in Preferences.
        assertEquals(newToken, Preferences.apiToken)
        assertEquals(ANA_ID, backend.store().findValidToken(newToken)?.userId())
    }

    @Test
    fun whenTheRefreshFailsTheRequestIsSentOnceMoreUnchangedAndItsAnswerReturned() {
        val request = expiredTokenRequest()
        // Set in advance, so the last assertion can show that a failed refresh leaves the stored
        // token alone.
        Preferences.apiToken = "kept"

        // An unknown user hash makes oauth/refreshToken answer 401.
        val response = client(userHash = "unknown").newCall(request).execute()

        // The caller receives the retry's answer, which is still the backend's 403.
        assertEquals(403, response.code())
        // Both sends carry the same expired token, because nothing replaced it.
        assertEquals(listOf(request.header("Authorization"), request.header("Authorization")), sent.map { it.header("Authorization") })
        assertEquals("kept", Preferences.apiToken)
    }
}
