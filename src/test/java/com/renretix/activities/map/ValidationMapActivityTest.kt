package com.renretix.activities.map

import android.app.Activity
import android.content.Intent
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.utils.Location
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.presenters.map.strategies.MapType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationMapActivityTest {

    /** The map type the activity hands its map fragment. */
    private fun mapTypeFor(intent: Intent): MapType {
        val activity = Robolectric.buildActivity(ValidationMapActivity::class.java, intent).create().get()
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentById(com.mobmedianet.appetito24.R.id.fragment_container)!!
        return fragment.requireArguments().getSerializable("map_type") as MapType
    }

    @Test
    fun theMapTypeFollowsWhatTheIntentCarries() {
        val from = Robolectric.buildActivity(Activity::class.java).get()
        val country = Country().apply { code = "uy"; name = "Uruguay" }
        val city = City().apply { name = "Montevideo" }
        val origin = MapTrackingOrigin.SEARCH
        val streets = { n: Int -> ArrayList((1..n).map { Street(name = "Rivera", number = "${1500 + it}") }) }

        // Located streets: none (a typed address), one or many.
        assertEquals(MapType.ZERO_STREETS, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, "Rivera", origin)))
        assertEquals(MapType.ONE_STREET, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, null as Area?, streets(1), origin)))
        assertEquals(MapType.MANY_STREETS, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, null as Area?, streets(3), origin)))
        // A saved address is validated for checkout only when checkout opened the map.
        val address = Address.Builder().latitude("-34.9").longitude("-56.16").build()
        assertEquals(MapType.ADDRESS_CHECKOUT_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, address, MapTrackingOrigin.CHECKOUT)))
        assertEquals(MapType.ADDRESS_HOME_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, country, city, address, origin)))
        // A device position, or an area.
        assertEquals(MapType.LOCATION_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, Location(-34.9, -56.16), origin)))
        assertEquals(MapType.LOCATION_AREA_VALIDATION, mapTypeFor(ValidationMapActivity.getIntent(from, Area(), origin)))
    }
}
