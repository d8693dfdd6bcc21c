/*
 * Property keys for location tracking events. Each property is added under the key's value string,
 * so changing a string changes the key that analytics receives.
 */
package com.renretix.location_flows.businesslogic.tracking

internal enum class LocationEventKeys(val value:String) {
    KEY_MODAL_TYPE("modalType"),
    KEY_ACTION("action"),
    KEY_ORIGIN("origin"),
    KEY_CLICK_LOCATION("clickLocation"),
    KEY_LOCATION_OPTIONS("locationOptions"),
    KEY_PERMISSION("permission"),
    KEY_SEARCHED("searched"),
    KEY_RESULT_QUANTITY("resultsQuantity")
}
