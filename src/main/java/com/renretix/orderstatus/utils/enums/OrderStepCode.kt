package com.renretix.orderstatus.utils.enums

/**
 * Codes of the order's steps, in the order the steps are reached.
 */
enum class OrderStepCode(val value: String) {
    QUEUED("QUEUED"),
    PENDING("PENDING"),
    CONFIRMED("CONFIRMED"),
    ORIGIN_ARRIVED("ORIGIN_ARRIVED"),
    PICKED_UP("PICKED_UP"),
    DESTINATION_ARRIVED("DESTINATION_ARRIVED"),
    DELIVERED("DELIVERED")
}
