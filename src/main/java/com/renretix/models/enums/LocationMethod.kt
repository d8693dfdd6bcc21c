/*
 * Holds the two location methods, each tied to a lowercase string value.
 */
package com.renretix.models.enums

enum class LocationMethod(var value: String) {
    MANUAL("manual"),
    GEO_LOCALIZATION("geo_localization");
}
