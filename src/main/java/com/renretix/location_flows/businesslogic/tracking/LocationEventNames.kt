/*
 * Event names passed to TrackingManager.createEvent. The value string is the name that is sent,
 * not the enum constant.
 */
package com.renretix.location_flows.businesslogic.tracking

internal enum class LocationEventNames(val value:String) {
    MODAL_LOADED("modal_loaded"),
    MODAL_CLOSED("modal_closed"),
    AUTOCOMPLETE_LOADED("autocomplete_loaded"),
    AUTOCOMPLETE_RETURNED("autocomplete_returned")
}
