/*
 * Nests two enums, each with one constant that carries a lowercase string value.
 */
package com.renretix.handlers.gtmtracking.location

class AddressNotifications {
    enum class Type(val value: String) {
        ACTIVE_LOCATION("activate_location"),
    }

    enum class Placement(val value: String) {
        HEADER("header"),
    }
}
