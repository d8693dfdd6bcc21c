/*
 * The two waypoint ends, each carrying its constant name as value.
 */
package com.renretix.orderstatus.utils.enums

enum class WayPointType(val value: String) {
    START("START"),
    END("END")
}
