/*
 * Checks how ValidationMapActivity turns its intent into the MapType it gives its map fragment. It
 * also follows the many-streets case from the manager's call to the result handed back to the
 * search. The helper only creates the activity, runs pending fragment transactions and reads the
 * map_type argument. The second test builds the map from the intent that ValidationMapManager
 * started for a result, taps a street, confirms, and parses the result with SearchInstanceWrapper
 * using the original request code.
 */
package com.renretix.activities.map

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renretix.activities.search.ValidationMapManager
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.utils.Location
import com.renretix.presenters.map.strategies.MapType
import com.renretix.presenters.search.resultstrategies.SearchInstanceWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValidationMapActivityTest {

    /** The map type the activity hands its map fragment. */
    private fun mapTypeFor(intent: Intent): MapType {
        // Only create() runs: the fragment and its arguments already exist after it, and the later
        // lifecycle steps are not needed to read them.
        val activity = Robolectric.buildActivity(ValidationMapActivity::class.java, intent).create().get()
        // Fragment commits are asynchronous, so without this call findFragmentById would not yet
        // find the map fragment.
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentById(com.mobmedianet.appetito24.R.id.fragment_container)!!
        return fragment.requireArguments().getSerializable("map_type") as MapType
    }

    @Test
    fun theMapTypeFollowsWhatTheIntentCarries() {
        // This activity is never set up; it only serves as the context that getIntent needs.
        val from = Robolectric.buildActivity(Activity::class.java).get()
        val country = Country().apply { code = "uy"; name = "Uruguay" }
        val city = City().apply { name = "Montevideo" }
        val origin = MapTrackingOrigin.SEARCH
        // Builds n streets numbered 1501 to 1500+n. For example, streets(3) gives the numbers
        // 1501, 1502 and 1503.
        val streets = { n: Int -> ArrayList((1..n).map { Street(name = "Rivera", number = "${1500 + it}") }) }

        // Located streets: none (a typed address), one or many.
        assertEquals(MapType.ZERO_STREETS, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, "Rivera", origin)))
        // Casting null to Area? selects the overload that takes an area and a list of streets. One
        // street gives ONE_STREET and three give MANY_STREETS.
        assertEquals(MapType.ONE_STREET, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, null as Area?, streets(1), origin)))
        assertEquals(MapType.MANY_STREETS, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, null as Area?, streets(3), origin)))
        // A saved address is validated for checkout only when checkout opened the map.
        val address = Address.Builder().latitude("-34.9").longitude("-56.16").build()
        // The same address gives the checkout type only with the CHECKOUT origin; with SEARCH it
        // gives ADDRESS_HOME_VALIDATION.
        assertEquals(MapType.ADDRESS_CHECKOUT_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, address, MapTrackingOrigin.CHECKOUT)))
        assertEquals(MapType.ADDRESS_HOME_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, address, origin)))
        // A device position, or an area.
        assertEquals(MapType.LOCATION_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, Location(-34.9, -56.16), origin)))
        assertEquals(MapType.LOCATION_AREA_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, Area(), origin)))
    }

    @Test
    fun ofManyLocatedStreetsTheTappedOneIsConfirmedAtThePin() {
        // The host is set up so that its shadow records the startActivityForResult call made by
        // the manager.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val country = Country().apply { id = 1; code = "uy"; name = "Uruguay" }
        val city = City().apply { id = 10; name = "Montevideo" }
        val located = listOf(
            Street(name = "Av. 18 de Julio", number = "1000", latitude = "-34.9058", longitude = "-56.1913"),
            Street(name = "Av. Constituyente", number = "1000", latitude = "-34.901", longitude = "-56.175"))
        // With two located streets the manager starts the map for a result; the shadow hands back
        // that intent together with its request code.
        KoinJavaComponent.get(ValidationMapManager::class.java).mustShowMap(host, country, city, located, "Av. 1000", MapTrackingOrigin.SEARCH)
        val toMap = shadowOf(host).nextStartedActivityForResult
        val map = Robolectric.buildActivity(ValidationMapActivity::class.java, toMap.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = map.findViewById<RecyclerView>(com.renretix.R.id.addresses_recycler_view)
        // The list is measured and laid out into a 1000 by 2000 box so its row views exist for
        // getChildAt to reach.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        // Taps the second row, Av. Constituyente, which is the street the result is expected to
        // carry.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        map.findViewById<View>(com.renretix.R.id.confirm_location).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The answer to the search: the tapped street, at the point under the pin.
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        // Parses the result as the search would receive it: the request code from the starting
        // call, plus the map's result code and result intent.
        val result = SearchInstanceWrapper(toMap.requestCode, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        assertEquals("Av. Constituyente" to "1000", result.street?.name to result.street?.number)
        // The coordinates equal those of the tapped street, since the pin is confirmed right after
        // the tap without being moved.
        assertEquals(-34.901 to -56.175, result.coordinates?.first to result.coordinates?.second)
    }
}
