package com.renretix.tracking

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.adjust.sdk.Adjust
import com.appboy.Appboy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.renretix.servicecore.koin.NetworkModule
import com.taltedex.perseus.PerseusApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackingManagerTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty(NetworkModule.BACKEND_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(NetworkModule.BACKEND_PROPERTY)
            backend.stop()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aSentEventReachesAnalyticsTheContainersTagsAndPerseus() {
        TrackingManager.getEvent("shop_clicked").addProperty("shopId", 7).send()

        assertEquals("shop_clicked", FirebaseAnalytics.getInstance(app).loggedEvents.last().first)
        assertTrue(Appboy.getInstance(app).loggedEvents.any { it.first == "shop_clicked" })
        assertEquals("7", Adjust.getTrackedEvents().last { it.eventToken == "shop_clicked" }.callbackParameters["shopId"])
        val hit = awaitHit("shop_clicked")
        assertNotNull(hit)
        assertEquals("7", hit!!["shopId"].asString)
        assertEquals(PerseusApp.getClientId(), hit["clientId"].asString)
    }

    /**
     * The values of the first hit the backend received for the event, once PerseusWorker has sent
     * it.
     */
    private fun awaitHit(event: String): JsonObject? {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            backend.store().hits().map { it["values"].asJsonObject }.firstOrNull { it["event"]?.asString == event }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return null
    }
}
