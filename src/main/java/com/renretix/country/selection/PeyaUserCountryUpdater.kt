package com.renretix.country.selection

import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.models.models.Session
import com.renretix.models.models.location.Country
import com.renretix.servicecore.internal.localstorage.Preferences
import com.renretix.useraccount.v1.delivery.auth.UserCountryUpdater

/**
 * Stores the chosen country in the session and the preferences, and gives its code to the feature
 * flags.
 */
class PeyaUserCountryUpdater(
    private val session: Session,
    private val preferences: Preferences,
    private val fwfManager: FwfManager,
) : UserCountryUpdater {

    override fun update(country: Country) {
        preferences.country = country
        preferences.countryCode = country.code
        session.selectedCountry = country
        fwfManager.setCountryCode(country.code)
    }
}
