package com.renretix.location.checkout

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class DropOffNotesActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = SharedBackend.start()
    }

    private fun settle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    @Test
    fun inAFullAddressCityTheNotesAreRequiredThenSavedOnTheAddress() {
        // The seeded user, as the app knows them once logged in, delivering in Montevideo.
        KoinJavaComponent.get(Session::class.java).userHash = "6f1ed002ab5595859014ebf0951522d9"
        val uruguay = Country(id = 1, code = "uy", name = "Uruguay")
        val montevideo = City().apply { id = 10; name = "Montevideo"; addressUseCase = "STREET_SEARCH_FULL_ADDRESS" }
        Preferences.country = uruguay
        Preferences.city = montevideo
        KoinJavaComponent.get(LocationDataRepository::class.java).run {
            setSelectedCountry(uruguay)
            selectedCity = montevideo
        }
        val address = Address.Builder().id(9101L).street("Benito Blanco").validated(true).build()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(DropOffNotesActivity::class.java, DropOffNotesActivity.getIntent(host, address)).setup().get()
        val accept = screen.findViewById<View>(R.id.btnAccept)

        accept.performClick()
        settle()
        assertFalse(screen.isFinishing)
        val error = screen.getString(R.string.address_form_empty_required_field_error_message)
        assertEquals(error, screen.findViewById<TextView>(R.id.tvUserMessage).text.toString())

        screen.findViewById<LabeledEditText>(R.id.etNotesField).setText("Timbre 3")
        settle()
        accept.performClick()
        settle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Timbre 3", KoinJavaComponent.get(CheckoutStateRepository::class.java).selectedAddress?.notes)
    }
}
