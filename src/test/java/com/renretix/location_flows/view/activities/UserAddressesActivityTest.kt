/*
 * Checks that the user addresses screen lists the addresses held in the Koin `Session`, and that
 * tapping one opens `AddressFormActivity` for that same address. The session is reduced to a
 * single validated address before the screen is opened through `NavigationCommandI`.
 */
package com.renretix.location_flows.view.activities

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.renretix.addresses.create.AddressFormActivity
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.location.SharedBackend
import com.renretix.location_flows.R
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAddressesActivityTest {

    companion object {
        /**
         * The backend address must be set before the app's HTTP clients are built.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = SharedBackend.start()
    }

    @Test
    fun myAddressesListsTheSessionsAddressesAndATapEditsOne() {
        val saved = Address.Builder().id(9101L).street("Benito Blanco").validated(true).build()
        // The Koin `Session` is shared app state; it is cleared first so that the list holds
        // exactly this one address.
        KoinJavaComponent.get(Session::class.java).myLocations.run { clear(); add(saved) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KoinJavaComponent.get(NavigationCommandI::class.java).gotoUserAddresses(host, UserAddressState.HOME, MapTrackingOrigin.ACCOUNT)
        // `gotoUserAddresses` is expected to use a plain start, not a start for a result, so the
        // intent is read with `nextStartedActivity`.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(UserAddressesActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(UserAddressesActivity::class.java, opened).setup().get()
        // Runs the main-looper work posted during setup, so the list is filled before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.user_addresses_recycler)
        // Robolectric does not lay views out on its own; measure and layout create the row view
        // that `getChildAt(0)` returns.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()

        val form = shadowOf(screen).nextStartedActivity
        assertEquals(AddressFormActivity::class.java.name, form.component?.className)
        // The form gets the address serialized under `EXTRAS_ADDRESS`; matching its id shows that
        // the tapped row's address was passed on.
        assertEquals(9101L, (form.getSerializableExtra(AddressFormActivity.EXTRAS_ADDRESS) as Address).id)
    }
}
