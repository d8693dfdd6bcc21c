/*
 * Exercises the FunWithFlags singleton against a backend shared by the class. Before each test it
 * gets the app context and configuration, its stored data is erased and a client id is set. Flags
 * are then read through lookup, which waits for the callback. The tests cover what answers without
 * a client id, a stored variation answering until a forced request replaces it, and the bulk
 * request delivering its map when not forced.
 */
package fwfd.com.fwfsdk.manager

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import fwfd.com.fwfsdk.FunWithFlags
import fwfd.com.fwfsdk.model.db.FWFFallback
import fwfd.com.fwfsdk.model.db.FWFResult
import fwfd.com.fwfsdk.util.FWFLogger
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.renretix.routing.BackendRule
import org.junit.ClassRule

@RunWith(RobolectricTestRunner::class)
class FWFDataManagerTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val flags = FunWithFlags.getInstance()

    @Before
    fun configure() {
        flags.setContext(ApplicationProvider.getApplicationContext<Application>())
        flags.configureWith("us", "test-key", "v2", 30f, 900f, FWFLogger.FWFLogLevel.none, false)
        // flags is one instance for all tests, so its stored data is erased each time to keep one
        // test's stored answers out of the next.
        flags.eraseData()
        flags.user.googleClientId = "client-1"
    }

    @Test
    fun withoutAClientIdOnlyStoredFlagsAnswer() {
        // The stored answer depends on the user's country, which an earlier app start may have set.
        val stored = lookup("checkout-donations", force = true).variation
        flags.user.googleClientId = null

        val unknown = lookup("legacy-cart")
        assertNull(unknown.variation)
        assertEquals("GUEST_ACCESS", unknown.explanation["kind"].asString)
        assertEquals(stored, lookup("checkout-donations").variation)
    }

    @Test
    fun aStoredFlagAnswersUntilARequestIsForced() {
        assertEquals(true, lookup("home-swimlanes", force = true).variation)
        // The feature is switched off in the backend alone; the stored true is expected to stay
        // until a forced call fetches anew.
        backend.server.store().putFeature(JsonParser.parseString("""{"key":"home-swimlanes","enabled":false,"offVariation":false}""").asJsonObject)

        assertEquals(true, lookup("home-swimlanes").variation)
        assertEquals(false, lookup("home-swimlanes", force = true).variation)
        assertEquals(false, lookup("home-swimlanes").variation)
    }

    @Test
    fun anUnforcedRequestDelivers() {
        val result = AtomicReference<HashMap<String, FWFResult>>()
        FWFDataManager.getInstance().getVariationsFromApiHashMapInit(
            ApplicationProvider.getApplicationContext(), hashMapOf("home-swimlanes" to FWFFallback(null, FWFFallback.FallbackTypes.FROM_VALUE)),
            false, 1, flags.fwfConfig.accessToken
        ) { result.set(HashMap(it)) }
        // Robolectric runs main-looper work when it is idled, so the loop idles it every 10 ms
        // until the callback has set result or 10 s have passed.
        val deadline = System.currentTimeMillis() + 10_000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(result.get()?.containsKey("home-swimlanes") == true)
    }

    private fun lookup(key: String, force: Boolean = false): FWFResult {
        val result = AtomicReference<FWFResult>()
        flags.getVariation(key, FWFFallback(null, FWFFallback.FallbackTypes.FROM_VALUE), force) { result.set(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After the deadline this is null rather than an error, so a callback that never fired
        // shows up only where the caller uses the result.
        return result.get()
    }
}
