/*
 * Builds tracking strings from session data: a readable address line and a label for how the
 * location was chosen.
 */
package com.renretix.tracking.utils

import com.renretix.models.enums.LocationMethod
import com.renretix.models.extensions.isNull
import com.renretix.models.models.Session

object TrackingUtils {
    private var GEO_LOCATION = "geo_location"
    private var MANUAL = "manual"

    /**
     * Home address takes priority over the entered street. Any throw, such as from a null
     * selectedCity, keeps the address built so far and skips the country.
     */
    fun getAddress(session: Session, default: String): String {
        var address = default
        try {
            session.homeAddress?.let {
                address = it.toString() + ", " + it.cityName
            } ?: session.enteredStreet?.let {
                address = it.toString() + ",  " + session.selectedCity!!.name
            }

            session.selectedCountry?.run {
                // With default "(not set)" and no address data, a country named Peru yields just
                // "Peru".
                if (address != "(not set)") {
                    address += (", $name")
                } else {
                    address = name
                }
            }
        } catch (e: Throwable) {
        }
        return address
    }

    /**
     * Null gives "not_yet", GEO_LOCALIZATION gives "geo_location", and any other method gives
     * "manual".
     */
    fun getLocationMethod(locationMethod: LocationMethod?): String {
        return if (locationMethod.isNull()) {
            "not_yet"
        } else {
            when (locationMethod) {
                LocationMethod.GEO_LOCALIZATION -> GEO_LOCATION
                else -> MANUAL
            }
        }
    }
}
