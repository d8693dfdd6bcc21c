/*
 * Builds ParamsHeaderInterceptor from real property, preference and report objects and checks the
 * header map that getMap() returns. setUp restarts Koin with the application as Context,
 * initialises the utils Preferences and starts PerseusApp, so every source the map reads is ready
 * before the first call. The test compares the map without its three time- or call-dependent keys
 * against an exact expected map. It then compares those three keys across two calls.
 */
package com.renretix.servicecore.internal.interceptors.header

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.renretix.global.properties.AppPropertiesImpl
import com.renretix.global.properties.ServicePropertiesImpl
import com.renretix.logger.businesslogic.report.ReportHandlerImpl
import com.renretix.servicecore.internal.localstorage.Preferences
import com.taltedex.perseus.PerseusApp
import com.taltedex.perseus.PerseusExecutePolicy
import com.taltedex.perseus.PerseusParamsConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The headers every request gets: the session's token, the app's and device's ids, the trace ids
 * and Perseus' ids; the trace and hit-match ids are new on each call, the session timestamp is not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParamsHeaderInterceptorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Any Koin left running by another test is stopped first, because starting Koin twice
        // throws.
        stopKoin()
        // The application is registered as the only Koin definition, for the objects built here
        // that resolve Context from Koin.
        startKoin { modules(module { single<Context> { app } }) }
        // Written out in full because the imported localstorage Preferences has the same simple
        // name.
        com.renretix.utils.Preferences.init(app)
        // Perseus must be initialised before getMap(), because its session and client ids appear
        // in the map.
        PerseusApp.init(app, PerseusExecutePolicy.BATCH, PerseusParamsConfig("ad", "app", "RenreTix", "1", "adjust", "ua", "AP", false))
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theMapCarriesSessionAppDeviceAndTraceIds() {
        // The token saved here is expected as the Authorization header.
        val session = ServicePropertiesImpl(app).apply { saveApiToken("token-1") }
        val appProperties = AppPropertiesImpl(app)
        // The country code shows up lowercased in Peya-Global-Entity-ID as "AP_uy".
        val preferences = Preferences().apply { countryCode = "UY" }
        // The same trace id is expected under both X-Trace-ID and Peya-Session-ID.
        val report = ReportHandlerImpl().apply { setXTraceId("trace-1") }
        // One TimeStampHeader serves both getMap() calls, and the timestamp it yields is asserted
        // to stay the same.
        val params = ParamsHeaderInterceptor(session, appProperties, report, app, preferences, TimeStampHeader())

        // Two calls on the same instance, so values made per call can be told apart from fixed
        // ones.
        val first = params.getMap()
        val second = params.getMap()

        // Subtracting the key list leaves every other header, so any extra or missing header fails
        // this equality.
        assertEquals(mapOf(
            "Authorization" to "token-1",
            "Content-Type" to "application/json; charset=utf-8",
            "Peya-App-Version" to appProperties.getVersionName(),
            "Peya-App-Platform" to appProperties.appParamId(),
            "X-Trace-ID" to "trace-1",
            "Peya-Session-ID" to "trace-1",
            "Peya-WhiteLabel-ID" to app.packageName,
            "User-Agent" to appProperties.getSolidityFlavor(),
            "Peya-Device-ID" to appProperties.getDeviceId(),
            "Peya-Global-Entity-ID" to "AP_uy",
            "Origin" to appProperties.getAppName(),
            "Peya-Perseus-Session-ID" to PerseusApp.getSessionId(),
            "Peya-Perseus-Client-ID" to PerseusApp.getClientId()
        ), first - listOf("Peya-Session-Timestamp", "Peya-Trace-ID", "Peya-Perseus-Hitmatch-ID"))
        assertEquals(first["Peya-Session-Timestamp"], second["Peya-Session-Timestamp"])
        assertNotEquals(first["Peya-Trace-ID"], second["Peya-Trace-ID"])
        assertNotEquals(first["Peya-Perseus-Hitmatch-ID"], second["Peya-Perseus-Hitmatch-ID"])
    }
}
