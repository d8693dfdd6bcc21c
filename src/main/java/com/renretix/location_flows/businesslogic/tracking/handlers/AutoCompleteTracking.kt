/*
 * Contract for reporting two autocomplete analytics events, one on load and one when a query
 * returns, each carrying the caller's origin and the options on offer.
 */
package com.renretix.location_flows.businesslogic.tracking.handlers

import com.renretix.location_flows.view.uimodels.autocomplete.AutoCompleteAvailableOptions

interface AutoCompleteTracking {
    fun trackLoaded(origin: String, availableOptions: List<AutoCompleteAvailableOptions>)
    fun trackReturned(
        origin: String,
        query: String,
        resultQuantities: Int,
        availableOptions: List<AutoCompleteAvailableOptions>
    )
}
