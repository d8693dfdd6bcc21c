/*
 * Builds tracking strings from the session: a readable address and the location-method label for a
 * search type.
 */
package com.renretix.utils

import com.renretix.handlers.gtmtracking.location.LocationMethodType
import com.renretix.models.enums.SearchType
import com.renretix.models.models.Session

object TrackingUtils {

    /**
     * Starts from default. A saved home address with its city wins, otherwise an entered street
     * with the selected city is used. The country is then appended, or used alone when the address
     * is still "(not set)", e.g. no address and country set gives just the country name.
     */
    fun getAddress(session: Session, default: String): String = session.run {
        var address = default
        val savedAddress = homeAddress
        val streetEntered = enteredStreet

        if (savedAddress != null) {
            address = "${savedAddress}, ${savedAddress.cityName}"
        } else if (streetEntered != null) {
            address = "${streetEntered}, ${selectedCity.name}"
        }
        if (selectedCountry != null) {
            address = if (address != "(not set)") {
                "$address, ${selectedCountry.name}"
            } else {
                selectedCountry.name
            }
        }

        address
    }

    fun getLocationMethod(searchType: SearchType): String {
        // Area and entered-street searches count as manual; every other search type counts as
        // geolocation.
        return when (searchType) {
            SearchType.AREA, SearchType.ENTERED_STREET -> LocationMethodType.MANUAL.value
            else -> LocationMethodType.GEO_LOCATION.value
        }
    }
}
