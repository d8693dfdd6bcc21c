/*
 * Wraps the search screen's Bundle so saved state goes in and out under fixed keys. The properties
 * are set only by restoreData and stay false or null until it runs.
 */
package com.renretix.presenters.search.resultstrategies

import android.os.Bundle
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country

/**
 * The search screen's saved state: restoreData reads it from outState, saveData writes it there.
 */
class SearchSaveInstanceWrapper(val outState: Bundle) {
    var isGpsNotification: Boolean = false
        private set
    var country: Country? = null
        private set
    var city: City? = null
        private set
    var area: Area? = null
        private set

    fun restoreData() {
        // Missing keys restore as false and null, so a fresh bundle reads as no choice made yet.
        isGpsNotification = outState.getBoolean(GPS_NOTIFICATION, false)
        country = outState.getSerializable(COUNTRY) as Country?
        city = outState.getSerializable(CITY) as City?
        area = outState.getSerializable(AREA) as Area?
    }

    /**
     * Returns this, so writing the state and then reading outState can be done in one chain.
     */
    fun saveData(gpsNotification: Boolean, country: Country?, city: City?, area: Area?): SearchSaveInstanceWrapper {
        outState.putBoolean(GPS_NOTIFICATION, gpsNotification)
        outState.putSerializable(COUNTRY, country)
        outState.putSerializable(CITY, city)
        outState.putSerializable(AREA, area)
        return this
    }

    companion object {
        private const val GPS_NOTIFICATION = "gps_notification"
        private const val COUNTRY = "extra_country"
        private const val CITY = "extra_city"
        private const val AREA = "area"
    }
}
