package com.renretix.location.checkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.location.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.renretix.location.SharedBackend
import com.renretix.location.settle
import com.renretix.location.theSeededUserInMontevideo
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DropOffNotesActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = SharedBackend.start()
    }

    @Test
    fun inAFullAddressCityTheNotesAreRequiredThenSavedOnTheAddress() {
        theSeededUserInMontevideo()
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
