/*
 * Declares a single access point for location and session-related data: the current position, the
 * chosen location method, entered street and home address, search type, stored latitude and
 * longitude, search and selected areas, city and country, and values derived from the selection.
 * Callers read and write through these members rather than touching the underlying holders.
 */
package com.renretix.models.location.repositories

import com.renretix.models.enums.LocationMethod
import com.renretix.models.enums.SearchType
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Coordinates
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

interface LocationDataRepository {

    /**
     * Combines currentLatitude and currentLongitude, which are separate from the writable latitude
     * and longitude below.
     */
    val currentCoordinates: Coordinates

    // Read as nullable, but only non-null values may be set
    val currentLocationMethod: LocationMethod?

    fun setCurrentLocationMethod(locationMethod: LocationMethod)

    val currentLatitude: Double

    val currentLongitude: Double

    var enteredStreet: Street?

    var homeAddress: Address?

    var lastSearchTpe: SearchType

    var latitude: Double

    var longitude: Double

    var searchArea: Area?

    var selectedArea: Area?

    var selectedCity: City?

    // Read as nullable, but only non-null values may be set
    val selectedCountry: Country?

    fun setSelectedCountry(country: Country)

    val cityName: String?

    val countryCode: String?

    val countryId: Long

    val countryName: String?

    val currency: String

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun getAreaId() : Int?
}
