package com.renretix.tracking

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.adjust.sdk.Adjust
import com.appboy.Appboy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.taltedex.perseus.PerseusApp
import com.taltedex.perseus.PerseusSendHitUseCase
import com.taltedex.perseus.PerseusWorker
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import com.renretix.routing.BackendRule
import org.junit.ClassRule

@RunWith(RobolectricTestRunner::class)
class TrackingManagerTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * WorkManager runs its own steps on one background thread (its main-thread ones on the looper the
     * test idles; run inline, its serial executor would hold its lock into the processor's and
     * deadlock with the main thread) and the workers on another, as Room wants. Robolectric's
     * ApplicationInfo names no process, so the default process is named here, or WorkManager's
     * scheduler takes this one for a secondary process and runs nothing; its network constraint
     * waits for a validated network.
     */
    @Before
    fun driveWorkManager() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val config = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor())
            .setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** Later tests get the app's own WorkManager again. */
    @After
    fun restoreWorkManager() = WorkManagerImpl.setDelegate(null)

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

        // A sent hit leaves the queue: the next batch carries only the new one.
        TrackingManager.getEvent("screen_opened").send()
        assertNotNull(awaitHit("screen_opened"))
        assertEquals(1, backend.server.store().hits().count { it["values"].asJsonObject["event"]?.asString == "shop_clicked" })
    }

    @Test
    fun aHitSavedWhileTheQueueIsSentGoesWithTheNextBatch() {
        // A tag saves a hit once the worker has read and sent the queue, before it empties it.
        val fired = AtomicBoolean()
        RxJavaPlugins.setOnCompletableAssembly { completable ->
            if (Throwable().stackTrace.any { it.className.startsWith(PerseusSendHitUseCase::class.java.name) } && fired.compareAndSet(false, true))
                PerseusApp.appComponent.perseusSaveHitUseCase.run(mapOf("event" to "late_hit")).blockingAwait()
            completable
        }
        try {
            TrackingManager.getEvent("shop_opened").send()
            assertNotNull(awaitHit("shop_opened"))
        } finally {
            RxJavaPlugins.setOnCompletableAssembly(null)
        }
        assertTrue(fired.get())
        TrackingManager.getEvent("cart_opened").send()
        assertNotNull(awaitHit("late_hit"))
    }

    @Test
    fun theLocationMethodIsGeoLocationOnceTheLocationIsGrantedAndManualBefore() {
        val handler = object : BaseGTMHandler() {
            fun locationMethod() = getLocationMethod(app)
        }
        assertEquals("manual", handler.locationMethod())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals("geo_location", handler.locationMethod())
    }

    /**
     * The values of the first hit the backend received for the event, once PerseusWorker has sent
     * it and its run has ended.
     */
    private fun awaitHit(event: String): JsonObject? {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            val hit = backend.server.store().hits().map { it["values"].asJsonObject }.firstOrNull { it["event"]?.asString == event }
            val ended = WorkManager.getInstance(app).getWorkInfosForUniqueWork(PerseusWorker.WORKER_NAME).get().all { it.state.isFinished }
            if (hit != null && ended) return hit
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return null
    }
}
