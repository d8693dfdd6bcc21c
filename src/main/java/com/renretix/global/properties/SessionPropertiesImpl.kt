/*
 * Exposes the country and city selected in the shared Session; the name, code and city getters
 * return null when nothing is selected.
 */
package com.renretix.global.properties

import com.renretix.commons.properties.SessionProperties
import com.renretix.models.models.Session
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.utils.Preferences

internal class SessionPropertiesImpl(private val session: Session) : SessionProperties {

    override fun getCountryId() = session.returnCountryId()

    override fun getCountryName() = session.selectedCountry?.name

    override fun getCountryCode() = session.selectedCountry?.code

    override fun getCity(): City? = session.selectedCity

    override fun getCityName(): String? = session.selectedCity?.name

    /**
     * Stores the country in Preferences as well as in the in-memory session, so getters on this
     * object see the new country at once.
     */
    override fun saveCountry(country: Country) {
        Preferences.country = country
        session.selectedCountry = country
    }
}
