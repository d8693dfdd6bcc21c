/*
 * Drives `AutoCompleteActivity` against the shared backend. A host activity opens it through
 * `LocationFlows` with request code 606, and the test types a street, taps the single prediction
 * and reads back the place the screen returns. Short text must produce no rows.
 */
package com.renretix.location_flows.view.activities

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renretix.location_flows.R
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.AutoCompletePlaceResult
import com.renretix.location_flows.commons.LocationFlows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.renretix.location.SharedBackend
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoCompleteActivityTest {

    companion object {
        /**
         * The backend address has to be set before any of the app's HTTP clients are built, so it
         * is set once per class, before the first test.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = SharedBackend.start()
    }

    /**
     * Each pass idles the main looper for 500 ms of looper time and then sleeps 100 ms of real
     * time, eight passes in all, so that answers arriving on other threads get posted and run.
     */
    private fun settle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    @Test
    fun aTypedStreetListsPredictionsAndTheChosenOneReturnsItsPlace() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KoinJavaComponent.get(LocationFlows::class.java).goToAutoCompleteScreen(host, null, "my_addresses", "Nueva dirección", 606)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(606, started.requestCode)
        val screen = Robolectric.buildActivity(AutoCompleteActivity::class.java, started.intent).setup().get()

        val box = screen.findViewById<EditText>(R.id.search_box)
        val results = screen.findViewById<RecyclerView>(R.id.result_recycler)
        // Under six characters nothing is asked for.
        box.setText("Gorle")
        settle()
        assertEquals(0, results.adapter!!.itemCount)

        box.setText("Gorlero 800")
        settle()
        assertEquals(1, results.adapter!!.itemCount)
        // Robolectric does not lay views out by itself; without measure and layout the
        // RecyclerView has no child views, and `getChildAt(0)` would return null.
        results.measure(0, 0); results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()
        settle()

        assertTrue(screen.isFinishing)
        // The chosen place comes back in the result intent, as an `AutoCompletePlaceResult` stored
        // under `EXT_SEARCH_RESULT`.
        val place = (shadowOf(screen).resultIntent.getParcelableExtra<AutoCompletePlaceResult>(AutoCompleteActivity.EXT_SEARCH_RESULT))!!.place
        // Street and door come back as separate fields even though they were typed as one text.
        assertEquals("Av. Gorlero" to "800", place.street to place.door)
        assertEquals(110L, place.areaId)
    }
}
