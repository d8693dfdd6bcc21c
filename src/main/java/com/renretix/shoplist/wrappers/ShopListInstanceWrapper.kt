package com.renretix.shoplist.wrappers

import android.content.Intent
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.models.utils.Pair

/**
 * An activity result of the shop list: its codes and the extras of its intent.
 */
class ShopListInstanceWrapper(val requestCode: Int, val resultCode: Int, private var data: Intent?) {

    /** Keeps the extras of a later intent, over the ones already held. */
    fun addDataIntent(intent: Intent) {
        data = (data ?: Intent()).putExtras(intent)
    }

    val accountAction: String? get() = data?.getStringExtra("my_account_action")

    val isDeepLink: Boolean get() = data?.getBooleanExtra("is_deeplinking", false) ?: false

    fun cameFromArea(): Boolean = data?.getBooleanExtra("came_from_areas", false) ?: false

    val isSearchForLocation: Boolean get() = data?.getBooleanExtra("search_for_location", false) ?: false

    val isAddressTyped: Boolean get() = data?.getBooleanExtra("address_typed", false) ?: false

    fun returnAfterLocationEnabled(): Boolean = data?.getBooleanExtra("location_enabled_at_search_by_address", false) ?: false

    val isSuggestedAddress: Boolean get() = data?.getBooleanExtra("suggested_address", false) ?: false

    /** The validation map puts a boolean under "extra_address" when it goes back to the list, an Address when it confirms one. */
    val isAddressSelected: Boolean get() = data?.getBooleanExtra("extra_address", false) ?: false

    val oddHomeAddress: Address? get() = data?.getSerializableExtra("extra_address") as? Address

    /** The validation map answers with the camera's position as a (latitude, longitude) pair under "coordinates". */
    private val coordinates: Pair<*, *>? get() = data?.getSerializableExtra("coordinates") as? Pair<*, *>

    val oddLatitude: Double get() = coordinates?.first as? Double ?: 0.0

    val oddLongitude: Double get() = coordinates?.second as? Double ?: 0.0

    val country: Country? get() = data?.getSerializableExtra("extra_country") as? Country

    val city: City? get() = data?.getSerializableExtra("extra_city") as? City

    val trackingSwimlane: TrackingSwimlane? get() = data?.getSerializableExtra("swimlane_tracking_data") as? TrackingSwimlane

    val foodCategoryId: Long?
        get() = data?.takeIf { it.hasExtra("categoryId") }?.getLongExtra("categoryId", 0)
}
