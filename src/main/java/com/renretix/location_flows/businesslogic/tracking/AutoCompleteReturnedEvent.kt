/*
 * Carries the autocomplete_returned event properties; resultQuantities defaults to 0 when a caller
 * omits it.
 */
package com.renretix.location_flows.businesslogic.tracking

data class AutoCompleteReturnedEvent(
    val origin:String,
    val locationOptions: String,
    val locationServicesState: LocationServicesState,
    val query:String,
    val resultQuantities:Int = 0
)
