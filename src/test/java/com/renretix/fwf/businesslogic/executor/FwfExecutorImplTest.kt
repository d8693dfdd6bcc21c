package com.renretix.fwf.businesslogic.executor

import android.os.Looper
import backend.BackendServer
import com.renretix.models.fwf.FwfResult
import com.renretix.servicecore.koin.NetworkModule
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FwfExecutorImplTest {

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

    @Test
    fun featuresReadTheFlagsTheBackendServes() {
        val results = ConcurrentHashMap<String, FwfResult>()
        val done = AtomicBoolean()
        GlobalContext.get().koin.get<FwfExecutor>().getFeatures {
            get("home-swimlanes") { results["home-swimlanes"] = it }
            get("legacy-cart", defaultValue = true) { results["legacy-cart"] = it }
            after { done.set(true) }
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, results["home-swimlanes"]?.isEnabled)
        assertEquals(false, results["legacy-cart"]?.isEnabled)
    }
}
