package com.renretix.addresses.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renretix.R
import com.renretix.activities.map.ValidationMapActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.location_flows.services.repositories.UserAddressRepository
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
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
class AddressFormActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = SharedBackend.start()
    }

    @Test
    fun editingASavedAddressNeedsItsRequiredFieldsThenSavesIt() {
        // The seeded user in Uruguay, editing their saved address as the server lists it.
        theSeededUserInMontevideo()
        val saved = Address.Builder().id(9101L).alias("Casa").street("Benito Blanco").doorNumber("1234").corner("Av. Brasil")
            .phone("099123456").notes("Timbre 2").cityName("Montevideo").area(Area().apply { id = 102; name = "Pocitos" })
            .latitude("-34.9125").longitude("-56.15").validated(true).build()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val form = Robolectric.buildActivity(AddressFormActivity::class.java,
            AddressFormActivity.editAddressIntent(host, saved, UserAddressState.HOME, MapTrackingOrigin.ACCOUNT)).setup().get()
        settle()
        val phone = form.findViewById<LabeledEditText>(R.id.phone_field)
        val save = form.findViewById<View>(R.id.save_address_button)

        // Without a phone the form stays, marking the field.
        phone.setText("")
        save.performClick()
        settle()
        assertFalse(form.isFinishing)
        assertEquals(form.getString(R.string.address_form_empty_required_field_error_message),
            phone.findViewById<TextView>(R.id.tvUserMessage).text.toString())

        // A full-address city keeps no area, so the edited address is located and confirmed on the
        // map before it is saved.
        phone.setText("098765432")
        save.performClick()
        settle()
        val toMap = shadowOf(form).nextStartedActivityForResult
        val map = Robolectric.buildActivity(ValidationMapActivity::class.java, Intent(toMap.intent)).setup().get()
        settle()
        map.findViewById<View>(R.id.confirm_location).performClick()
        settle()
        shadowOf(form).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        settle()
        assertTrue(form.isFinishing)
        assertEquals("098765432", KoinJavaComponent.get(UserAddressRepository::class.java).getCachedAddressById(9101L)?.phone)
    }
}
