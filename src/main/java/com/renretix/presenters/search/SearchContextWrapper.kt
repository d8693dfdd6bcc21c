/*
 * Declares what the search presenters need from the platform: saved country, city and area,
 * location permission and provider checks, country-specific texts, saved address history and
 * tracking of selected addresses. Keeping these behind an interface lets presenters use them
 * without depending on Android types directly.
 */
package com.renretix.presenters.search

import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.AddressSearch
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country

interface SearchContextWrapper {

    val preferencesCountry: Country?

    val preferencesCity: City?

    val preferencesArea: Area?

    fun saveSearch(search: AddressSearch)

    fun hasLocationPermissionsGranted(): Boolean

    fun getPlaceholder(country: Country): String

    fun setPreferencesArea(area: Area)

    fun hasLocationProviderEnabled(): Boolean

    /**
     * The last search is delivered through block rather than returned, and may be null.
     */
    fun getLastSearch(countryId: Long, hasSplitAddress: Boolean, block: ((AddressSearch?) -> Unit))

    fun getSelectAreaSubtitleText(countryCode: String): String

    fun getSelectAreaText(countryCode: String): String

    fun getAreaSelectorHint(countryCode: String): String

    fun trackAddressSelected(session: Session, address: Address, positionClicked: Int)
}
