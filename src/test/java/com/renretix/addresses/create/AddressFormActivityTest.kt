package com.renretix.addresses.create

import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.activities.map.ValidationMapActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.location_flows.services.repositories.UserAddressRepository
import com.renretix.location_flows.view.activities.UserAddressesActivity
import com.renretix.models.models.location.Street
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.tapText
import com.renretix.routing.newAddressSuggested
import com.renretix.routing.savedOnTheMap
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.aUser
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.startHome
import com.renretix.useraccount.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressFormActivityTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun editingASavedAddressNeedsItsRequiredFieldsThenSavesIt() {
        // The seeded user logs in and opens their saved "Casa" from the side menu's addresses.
        val home = homeAt().logIn().get()
        home.findViewById<View>(R.id.imageViewMenu).performClick()
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_logged_addresses, 0)
        val addresses = opened(UserAddressesActivity::class.java)
        addresses.get().tapText("Casa")
        val form = opened(AddressFormActivity::class.java)
        val phone = form.get().findViewById<LabeledEditText>(R.id.phone_field)
        // Montevideo's form has no door field: the street opens with its door.
        assertEquals("Benito Blanco 1234", form.get().findViewById<LabeledEditText>(R.id.street_field).text)

        // Without a phone the form stays, marking the field.
        phone.setText("")
        form.get().findViewById<View>(R.id.save_address_button).performClick()
        settle()
        assertFalse(form.get().isFinishing)
        assertEquals(form.get().getString(R.string.address_form_empty_required_field_error_message),
            phone.findViewById<TextView>(R.id.tvUserMessage).text.toString())

        // A full-address city keeps no area, so the edited address is confirmed on the map before it is saved.
        // Its street field holds the door: the user types the new one there.
        phone.setText("098765432")
        form.get().findViewById<LabeledEditText>(R.id.street_field).setText("Benito Blanco 1290")
        form.get().findViewById<View>(R.id.save_address_button).performClick()
        settle()
        val map = opened(ValidationMapActivity::class.java).get()
        map.findViewById<View>(R.id.confirm_location).performClick()
        settle()
        form.receive(map)
        assertTrue(form.get().isFinishing)
        assertEquals("098765432", KoinJavaComponent.get(UserAddressRepository::class.java).getCachedAddressById(9101L)?.phone)
        // Back on My addresses, the address has the new door and no other.
        addresses.pause().resume()
        settle()
        assertTrue(texts(addresses.get().window.decorView).toString(), texts(addresses.get().window.decorView).contains("Benito Blanco 1290 Apto 2"))
    }

    @Test
    fun aNewAddressOpenedWithAStreetStartsFromThatStreet() {
        val home = homeAt().logIn().get()
        val intent = AddressFormActivity.newAddressIntent(home, Street("Rivera", "2345"), null, null, null)
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup()
        settle()
        assertEquals("Rivera 2345", form.get().findViewById<LabeledEditText>(R.id.street_field).text)
    }

    @Test
    fun aNewUserInPanamaAddsAnAddressFromTheAddressSearchsMenu() {
        // A new user refuses the device location, logs in from the address search's menu choosing Panamá, and adds an address there.
        account.aUser("lia@test.example", "lia12345")
        val home = startHome()
        val toSearch = shadowOf(home.get()).nextStartedActivityForResult
        home.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch.intent).setup().also { settle() }.logIn("lia@test.example", "lia12345", "Panamá")
        search.get().findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_logged_addresses, 0)
        val addresses = opened(UserAddressesActivity::class.java)
        // The map opens on the address's area, in the country and city of the form.
        addresses.newAddressSuggested("Calle 50 10").savedOnTheMap("Calle 53", "Torre azul", "61234567")
        addresses.pause().resume()
        settle()
        assertTrue(texts(addresses.get().window.decorView).contains("Calle 50 10"))
    }
}
