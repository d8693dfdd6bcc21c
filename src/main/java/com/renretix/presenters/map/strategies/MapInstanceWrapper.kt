/*
 * A typed, read-only view over the map screen's argument bundle. Each property does its lookup on
 * every access. Every property except mapType yields null when the bundle is null or the key is
 * absent; mapType throws instead.
 */
package com.renretix.presenters.map.strategies

import android.os.Bundle
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.utils.Location

/**
 * Reads the validation map's arguments, as ValidationMapFragment.newInstance writes them. The map
 * type must be there.
 */
class MapInstanceWrapper(private val arguments: Bundle?) {
    /**
     * A value of another type stored under a key makes the cast throw ClassCastException rather
     * than yield null.
     */
    val country: Country? get() = arguments?.getSerializable("extra_country") as Country?
    val city: City? get() = arguments?.getSerializable("extra_city") as City?
    val area: Area? get() = arguments?.getSerializable("area") as Area?
    @Suppress("UNCHECKED_CAST")
    val streets: List<Street>? get() = arguments?.getSerializable("extra_street") as List<Street>?
    val address: Address? get() = arguments?.getSerializable("extra_address") as Address?
    val location: Location? get() = arguments?.getParcelable("coordinates")
    /**
     * Read with getSerializable even though the value is a String. This works because a String is
     * Serializable, however it was put.
     */
    val enteredStreet: String? get() = arguments?.getSerializable("address_typed") as String?
    val mapTrackingOrigin: MapTrackingOrigin? get() = arguments?.getSerializable("MAP_TRACKING_ORIGIN") as MapTrackingOrigin?
    val mapType: MapType get() = arguments?.getSerializable("map_type") as MapType
}
