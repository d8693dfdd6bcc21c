/*
 * Checks that the feature-flag executor from Koin reads the flag values the class rule's backend
 * serves. It asks for two flags and waits for the after block to run. Results are written from
 * callbacks, so they are kept in concurrent structures.
 */
package com.renretix.fwf.businesslogic.executor

import android.os.Looper
import com.renretix.models.fwf.FwfResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.renretix.routing.BackendRule
import org.junit.ClassRule

@RunWith(RobolectricTestRunner::class)
class FwfExecutorImplTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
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
        // Polls for up to ten seconds. Each round idles the main looper so that posted callbacks
        // run, then sleeps 20 ms so that background work can go on.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, results["home-swimlanes"]?.isEnabled)
        assertEquals(false, results["legacy-cart"]?.isEnabled)
    }
}
