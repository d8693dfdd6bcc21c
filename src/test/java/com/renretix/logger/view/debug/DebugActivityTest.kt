/*
 * Drives the debug console under Robolectric with the application's Koin graph. It opens
 * DebugActivity through LoggerFlows, from the intent that call records. It checks that each
 * section button shows its fragment and that a tracked event with missing and invalid fields is
 * flagged and opens in JsonViewerActivity as JSON. It also checks that the clear buttons empty the
 * exception log and the app's user data. Repository reads deliver through callbacks, so await
 * keeps polling them while the main looper advances.
 */
package com.renretix.logger.view.debug

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renretix.logger.R
import com.renretix.logger.commons.flows.LoggerFlows
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin = GlobalContext.get().koin
    private val logs = koin.get<EventLogRepository>()

    @Test
    fun eachLogOpensAndATrackedEventShowsItsValidationAsJson() {
        // The lists holding "position" and "shopName" come back in the viewer as the JSON's
        // "missing" and "invalid" arrays.
        logs.saveLog(EventData.createTrackingInstance("shop_clicked", Date(), mapOf("shop" to "Pizza"), false,
                listOf("position"), listOf("shopName"), listOf("shop"), emptyList()))
        val console = openConsole()

        // Each pair is a console button and the fragment class it must put into debugContainer;
        // back is pressed after each, so every button is clicked from the console's own screen.
        for ((button, screen) in listOf(R.id.debugExceptions to ExceptionFragment::class, R.id.debugRequests to RequestFragment::class,
                R.id.debugFwf to FwfFragment::class, R.id.debugDeeplinks to DeeplinkFragment::class)) {
            console.findViewById<android.view.View>(button).performClick()
            idle()
            assertTrue(screen.isInstance(console.supportFragmentManager.findFragmentById(R.id.debugContainer)))
            console.onBackPressed()
            idle()
        }
        console.findViewById<android.view.View>(R.id.debugGtmTracking).performClick()
        idle()
        val events = console.findViewById<RecyclerView>(R.id.recyclerView)
        // The row exists only after the adapter gets the log from the repository, so await retries
        // until position 0 has a view holder.
        val row = await { events.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals(app.getString(R.string.invalid_tracking_placeholder), row.findViewById<TextView>(R.id.logEventValidity).text)
        row.performClick()

        // The click only records an intent; building JsonViewerActivity from nextStartedActivity
        // is what opens it in the test.
        val viewer = Robolectric.buildActivity(JsonViewerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val json = JSONObject(viewer.findViewById<TextView>(R.id.jsonText).text.toString())
        assertEquals("Pizza", json.getString("shop"))
        assertEquals("position", json.getJSONArray("missing").getString(0))
        assertEquals("shopName", json.getJSONArray("invalid").getString(0))
    }

    @Test
    fun theClearingActionsEmptyTheLogsAndTheAppsData() {
        var logged: List<EventData>? = null
        logs.saveLog(EventData.createExceptionInstance("boom", Date(), "{}"))
        // Waits until the saved exception is readable so the clearing has something to remove;
        // takeIf yields null for an empty list, which keeps await polling.
        await { logs.getExceptionsLog { logged = it }; logged?.takeIf { it.isNotEmpty() } }
        val console = openConsole()
        console.findViewById<android.view.View>(R.id.debugClearLogs).performClick()
        console.findViewById<android.view.View>(R.id.debugClearFwf).performClick()
        console.findViewById<android.view.View>(R.id.debugClearAppData).performClick()

        // The three clears were clicked with no wait between them, so this single await lets all
        // queued work finish before the log must read empty.
        await { logs.getExceptionsLog { logged = it }; logged?.takeIf { it.isEmpty() } }
        assertTrue(shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isApplicationUserDataCleared)
    }

    /** The console opens as a shake opens it. */
    private fun openConsole(): DebugActivity {
        // Each call consumes the one intent that gotoDebugActivity recorded.
        koin.get<LoggerFlows>().gotoDebugActivity(app)
        return Robolectric.buildActivity(DebugActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the first non-null result of value; it tries 40 times with 100 ms of main-looper
     * time and a 50 ms real sleep in each round, then throws AssertionError.
     */
    private fun <T> await(value: () -> T?): T {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }
}
