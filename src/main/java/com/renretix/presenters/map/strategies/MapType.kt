package com.renretix.presenters.map.strategies

/**
 * What the validation map is confirming: a street among none, one or many matches, an address, a
 * point, or an area.
 */
enum class MapType {
    ZERO_STREETS,
    ONE_STREET,
    MANY_STREETS,
    ADDRESS_HOME_VALIDATION,
    ADDRESS_CHECKOUT_VALIDATION,
    LOCATION_VALIDATION,
    LOCATION_AREA_VALIDATION
}
