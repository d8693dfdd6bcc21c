/*
 * Kinds of search area, each paired with a lowercase snake_case string id.
 */
package com.renretix.models.tracking

enum class SearchAreaType(var id: String) {
    POINT("point"),
    AREA("area"),
    CITY("city"),
    GEO_LOCATION("geo_location")
}
