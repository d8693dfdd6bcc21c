/*
 * Builds autocomplete analytics events and hands them to the tracking manager. Both tracking
 * methods flatten the option list into one comma-separated string and attach the current
 * location-services state. getPermissionState reads the permission and provider flags afresh on
 * every call, so each event reflects their status at the moment it is sent.
 */
package com.renretix.location_flows.businesslogic.tracking.handlers

import com.renretix.location_flows.businesslogic.handlers.LocationProviderState
import com.renretix.location_flows.businesslogic.tracking.AutoCompleteLoadedEvent
import com.renretix.location_flows.businesslogic.tracking.AutoCompleteReturnedEvent
import com.renretix.location_flows.businesslogic.tracking.LocationFlowsTrackingManager
import com.renretix.location_flows.businesslogic.tracking.LocationServicesState
import com.renretix.location_flows.view.uimodels.autocomplete.AutoCompleteAvailableOptions

class AutoCompleteTrackingImpl(
    private val locationProviderState: LocationProviderState,
    private val trackingManager: LocationFlowsTrackingManager
) : AutoCompleteTracking {

    /**
     * Folds the two flags into one of four states. For example, permission granted with the
     * provider off yields GPS_ONLY, and both off falls through to NONE.
     */
    private fun getPermissionState() : LocationServicesState {
        val hasPermissionEnabled = locationProviderState.hasPermissionEnabled()
        val locationProviderEnabled = locationProviderState.isLocationProviderEnabled()
        return when {
            hasPermissionEnabled && locationProviderEnabled -> LocationServicesState.LOCATION_SERVICE_STATE_ALL
            hasPermissionEnabled && !locationProviderEnabled -> LocationServicesState.LOCATION_SERVICE_STATE_GPS_ONLY
            !hasPermissionEnabled && locationProviderEnabled -> LocationServicesState.LOCATION_SERVICE_STATE_SERVICE_ONLY
            else -> LocationServicesState.LOCATION_SERVICE_STATE_NONE
        }
    }

    override fun trackLoaded(origin: String, availableOptions: List<AutoCompleteAvailableOptions>) {
        // Options are joined with a bare comma, with no spaces, using each element's toString. An
        // empty list gives an empty string.
        val event = AutoCompleteLoadedEvent(
            origin,
            availableOptions.joinToString(separator = ","),
            getPermissionState()
        )
        trackingManager.trackAutocompleteLoaded(event)
    }

    override fun trackReturned(
        origin: String,
        query: String,
        resultQuantities: Int,
        availableOptions: List<AutoCompleteAvailableOptions>
    ) {
        // The constructor arguments are positional and three of them are Strings, so swapping
        // origin, options or query would still compile but put the wrong value in the wrong field.
        val event = AutoCompleteReturnedEvent(
            origin,
            availableOptions.joinToString(separator = ","),
            getPermissionState(),
            query,
            resultQuantities
        )

        trackingManager.trackAutocompleteReturned(event)
    }
}
