/*
 * Backs SearchContextWrapper with the Preferences singleton, the Android Context and
 * AddressSearchRepository. Country, city and area reads and the area write go straight to
 * Preferences. Country-specific texts come from string resources that CountryUIEnum selects by
 * country code. Saving and reading searches goes to the repository inside launchSilent, and
 * tracking goes to the AddressSubmissionGTMHandler instance.
 */
package com.renretix.presenters.search

import android.Manifest
import android.content.Context
import androidx.core.content.PermissionChecker
import com.renretix.extensions.launchSilent
import com.renretix.handlers.gtmtracking.location.AddressSubmissionGTMHandler
import com.renretix.location.LocationUtils
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.AddressSearch
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.servicecore.repositories.AddressSearchRepository
import com.renretix.uimodels.CountryUIEnum
import com.renretix.utils.Preferences
import javax.inject.Inject

class SearchContextWrapperImpl @Inject constructor(private val context: Context,
                                                   private var addressSearchRepository: AddressSearchRepository
) : SearchContextWrapper {

    override val preferencesCountry: Country?
        get() = Preferences.country

    override val preferencesCity: City?
        get() = Preferences.city

    override val preferencesArea: Area?
        get() = Preferences.area

    /**
     * Only fine location is checked, so an app holding just coarse location gets false here.
     */
    override fun hasLocationPermissionsGranted(): Boolean =
        PermissionChecker.checkCallingOrSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED

    override fun getPlaceholder(country: Country) : String {
        // A country code unknown to CountryUIEnum yields an empty string instead of a resource
        // lookup.
        val countryUIEnum = CountryUIEnum.getByCode(country.code) ?: return String.empty()
        val placeholder = countryUIEnum.placeholderStrRes
        return context.getString(placeholder)
    }

    override fun saveSearch(search: AddressSearch) {
        // The call is wrapped in launchSilent, so the caller gets no result from the save.
        launchSilent {
            addressSearchRepository.saveAddress(search)
        }
    }

    override fun setPreferencesArea(area: Area) {
        Preferences.area = area
    }

    /**
     * Negates LocationUtils.hasLocationProviderDisabled, so true means that check did not report
     * providers as disabled.
     */
    override fun hasLocationProviderEnabled(): Boolean =
        !LocationUtils.hasLocationProviderDisabled(context)

    override fun getLastSearch(countryId: Long, hasSplitAddress: Boolean, block: (AddressSearch?) -> Unit){
        launchSilent {
            addressSearchRepository.getAddress(countryId, hasSplitAddress, block)
        }
    }

    /**
     * Unlike getPlaceholder, these lookups have no empty-string fallback here; the resource id
     * comes straight from CountryUIEnum for the given code.
     */
    override fun getSelectAreaSubtitleText(countryCode: String): String =
        context.getString(
            CountryUIEnum.getSubtitleText(countryCode))

    override fun getSelectAreaText(countryCode: String): String =
        context.getString(
            CountryUIEnum.getZoneText(countryCode))

    override fun getAreaSelectorHint(countryCode: String): String =
        context.getString(
            CountryUIEnum.getSelectorZoneHint(countryCode)
        )

    override fun trackAddressSelected(session: Session, address: Address, positionClicked: Int) {
        // Besides the session, address and clicked position, the call always passes null, false
        // and the literal "search".
        AddressSubmissionGTMHandler.getInstance()
            .addressSelected(session, address, null, false, positionClicked, "search")
    }
}
