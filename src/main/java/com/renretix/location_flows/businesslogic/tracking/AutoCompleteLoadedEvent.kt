/*
 * Carries the origin, options and permission state tracked as an autocomplete_loaded event.
 */
package com.renretix.location_flows.businesslogic.tracking

data class AutoCompleteLoadedEvent(
    val origin:String,
    val locationOptions: String,
    val locationServicesState: LocationServicesState
)
