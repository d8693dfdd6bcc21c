/*
 * Runs `SenderImpl` under Robolectric, with its collaborators taken from the app's Koin graph and
 * a backend rule shared by the class. The first test wraps the real `AppProperties` as a demo,
 * debug build and reads back the entry the event log keeps, with the schema's verdict on each
 * parameter. The second test sends an old `Events` constant with its default arguments and checks
 * that Firebase Analytics logged it. `awaitLogged` polls the log repository, which answers through
 * a callback.
 */
package com.renretix.tracking.internal

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.renretix.commons.properties.AppProperties
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import com.renretix.tracking.core.Events
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.renretix.routing.BackendRule
import org.junit.ClassRule

@RunWith(RobolectricTestRunner::class)
class SenderImplTest {

    companion object {
        /**
         * As a class rule it wraps the whole class, so both tests talk to the same backend.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    /**
     * The global Koin container must already be started when the test instance is built, since
     * these fields resolve at construction.
     */
    private val koin = GlobalContext.get().koin
    private val log = koin.get<EventLogRepository>()

    @Test
    fun theDemoFlavorLogsEachEventWithTheSchemasVerdict() {
        val real = koin.get<AppProperties>()
        // Delegation keeps every other answer of the real properties, and only the two overridden
        // flags change.
        val demo = object : AppProperties by real {
            override fun isDemoFlavor() = true
            override fun isAppDebug() = true
        }
        // Each bare `koin.get()` resolves the type of its constructor position. The same log
        // repository is passed in so that `awaitLogged` reads what this sender wrote.
        SenderImpl(ApplicationProvider.getApplicationContext<Application>(), log, koin.get(), demo, koin.get(), koin.get(), koin.get())
            .send("shop_clicked", mapOf("shopStatus" to "OPEN", "shopPosition" to "first"), true)

        // Expected verdict: `shopStatus` passes, `shopPosition` fails, `shopId` is absent. The
        // event is therefore not valid, and `setupSource` is among the parameters left unchecked.
        val logged = awaitLogged("shop_clicked")
        assertEquals(false, logged.valid)
        assertEquals(listOf("shopPosition"), logged.invalid)
        assertEquals(listOf("shopId"), logged.missing)
        assertEquals(listOf("shopStatus"), logged.validParams)
        assertTrue(logged.noValidated!!.contains("setupSource"))
    }

    @Test
    fun theOldEventsSendWithItsDefaultsSendsTheEvent() {
        val real = koin.get<AppProperties>()
        val plain = object : AppProperties by real {
            override fun isDemoFlavor() = false
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only two arguments are given, so `send` runs with its default for the rest.
        SenderImpl(app, log, koin.get(), plain, koin.get(), koin.get(), koin.get())
            .send(Events.ADDRESS_DELETED, mapOf("addressId" to "9101"))

        // The constant must reach Firebase under the name "address_deleted".
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.first == "address_deleted" })
    }

    /**
     * Polls for up to 10 000 ms. Each round asks the repository for the log, keeps the first entry
     * with that name, idles the main looper so that posted callbacks run, and sleeps 50 ms. It
     * returns the match, or whatever the reference holds at the deadline.
     */
    private fun awaitLogged(name: String): EventData {
        val found = AtomicReference<EventData>()
        val deadline = System.currentTimeMillis() + 10_000
        while (found.get() == null && System.currentTimeMillis() < deadline) {
            // The callback may run later on the main thread, which is why the result goes through
            // an `AtomicReference` and the loop idles the looper.
            log.getTrackingLog { list -> list.firstOrNull { it.name == name }?.let(found::set) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return found.get()
    }
}
