package com.renretix.location_flows.businesslogic.entities

/**
 * Where a location flow was opened from.
 */
enum class FlowOrigin {
    HOME,
    CHECKOUT
}
