package com.renretix.location_flows.businesslogic.tracking

/**
 * Where the click that closed a modal landed, sent as clickLocation by value.
 */
enum class ModalLocationClick(val value: String) {
    CLICK_LOCATION_BUTTON("button"),
    CLICK_LOCATION_OUTSIDE("outside")
}
