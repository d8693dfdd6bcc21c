/*
 * Presenters call these synchronously; ShopListContextWrapperImpl implements them using the
 * Application, Preferences, a payment-methods repository and tracking.
 */
package com.renretix.shoplist.wrappers

import com.renretix.home.model.SortingConfiguration
import com.renretix.models.models.Session
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country

/**
 * Android-side helpers of the shop list presenters: stored preferences, location state, resources
 * and tracking ids.
 */
interface ShopListContextWrapper {
    fun getGaClientId(): String?
    fun getGaDefaultTrackingId(): String
    fun getIncludePaymentMethods(session: Session): String
    fun getPreferencesCountry(): Country?
    fun setPreferencesCountry(country: Country?)
    fun setPreferencesCity(city: City?)
    /**
     * Expects "latitude,longitude"; the implementation ignores null and any text that does not
     * split into exactly two parts.
     */
    fun setCoordinates(point: String?)
    /**
     * True when the location provider is off, the opposite sense of
     * HomeViewContextWrapper.hasLocationProvider.
     */
    fun hasLocationDisabled(): Boolean
    fun getAllCategoriesText(): String
    fun getSortingConfiguration(session: Session): SortingConfiguration
    fun trackLocationPermissionResult(isGranted: Boolean)
    fun trackLocationPermissionsRequested()
}
