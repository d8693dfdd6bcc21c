/*
 * Wraps Android resource lookups and Preferences access for the user-addresses screen. It turns a
 * country code into header text, checks whether the stored country allows search by area, and
 * copies the session's home address coordinates into Preferences.
 */
package com.renretix.presenters.useraddresses

import android.content.Context
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.location.Country
import com.renretix.uimodels.CountryUIEnum
import com.renretix.utils.Preferences
import javax.inject.Inject

class ResourcesUserAddressesWrapper @Inject constructor(private val context: Context) {

    fun getHeaderText(code: String): String {
        return context.getString(CountryUIEnum.getSearchViewText(code))
    }

    fun getPreferencesSearchForArea(): Boolean {
        val country = Preferences.country
        // Returns false when no country is stored.
        return country != null && country.hasSearchForAreas()
    }

    fun setCoordinates(session: Session) {
        session.homeAddress.apply {
            // A missing latitude or longitude is stored as String.empty() rather than null.
            val lat: String = this.latitude ?: String.empty()
            val long: String = this.longitude ?: String.empty()
            Preferences.setCoordinates(lat, long)
        }
    }
}
