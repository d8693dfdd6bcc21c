/*
 * Answers the shop list presenters from the Application's resources, the Preferences store, the GA
 * handler returned by getInstance and a PaymentMethodsRepository. It sends location-permission
 * events through TrackingManager. The setters write straight to Preferences and keep nothing in
 * this object.
 */
package com.renretix.shoplist.wrappers

import android.app.Application
import com.renretix.R
import com.renretix.handlers.GoogleAnalyticsHandler
import com.renretix.home.model.SortingConfiguration
import com.renretix.location.LocationUtils
import com.renretix.models.models.Session
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.payments.repositories.PaymentMethodsRepository
import com.renretix.tracking.TrackingManager
import com.renretix.utils.Preferences

class ShopListContextWrapperImpl(
    private val application: Application,
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ShopListContextWrapper {

    /**
     * The client id may be null, while the default tracking id is declared non-null.
     */
    override fun getGaClientId(): String? = GoogleAnalyticsHandler.getInstance().getClientId(application)

    override fun getGaDefaultTrackingId(): String = GoogleAnalyticsHandler.getInstance().gaDefaultTrackingId

    /**
     * The returned text comes from the repository alone.
     */
    override fun getIncludePaymentMethods(session: Session): String = paymentMethodsRepository.includePaymentMethods

    override fun getPreferencesCountry(): Country? = Preferences.country

    override fun setPreferencesCountry(country: Country?) {
        Preferences.country = country
    }

    override fun setPreferencesCity(city: City?) {
        Preferences.city = city
    }

    /** The point is "latitude,longitude", as the shop list requests send it. */
    override fun setCoordinates(point: String?) {
        // A null point returns before anything is written.
        val coordinates = point?.split(",") ?: return
        // Only a two-part split is stored: "-34.9,-56.1" saves both strings as given, while "12.3"
        // or "1,2,3" writes nothing.
        if (coordinates.size == 2) Preferences.setCoordinates(coordinates[0], coordinates[1])
    }

    /**
     * Same LocationUtils check as HomeViewContextWrapperImpl.hasLocationProvider, without the
     * negation.
     */
    override fun hasLocationDisabled(): Boolean = LocationUtils.hasLocationProviderDisabled(application)

    override fun getAllCategoriesText(): String = application.getString(R.string.shoplist_all_categories)

    /**
     * Labels and keys come from two separate string arrays; the last argument falls back to false
     * when selectedCountry is null.
     */
    override fun getSortingConfiguration(session: Session): SortingConfiguration = with(application.resources) {
        SortingConfiguration(
            getStringArray(R.array.shoplist_sorting_options),
            getStringArray(R.array.shoplist_sorting_options_keys),
            getString(R.string.shoplist_sort_recommended),
            getString(R.string.shoplist_sort_shipping_amount),
            getString(R.string.shoplist_sort_closest),
            session.selectedCountry?.hasSearchForAreas() ?: false
        )
    }

    /**
     * Sends one event whose granted property holds the answer; the request event below carries no
     * property.
     */
    override fun trackLocationPermissionResult(isGranted: Boolean) =
        TrackingManager.createEvent(EVENT_PERMISSION_RESULT).addProperty(KEY_GRANTED, isGranted).send()

    override fun trackLocationPermissionsRequested() = TrackingManager.createEvent(EVENT_PERMISSION_REQUESTED).send()

    companion object {
        private const val EVENT_PERMISSION_REQUESTED = "location_permission_requested"
        private const val EVENT_PERMISSION_RESULT = "location_permission_result"
        private const val KEY_GRANTED = "granted"
    }
}
