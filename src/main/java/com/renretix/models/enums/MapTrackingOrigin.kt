/*
 * Lists four map tracking origins, each carrying a snake_case string value.
 */
package com.renretix.models.enums

enum class MapTrackingOrigin(var value: String) {
    CHECKOUT("checkout"),
    ACCOUNT("account"),
    SEARCH("search"),
    HEADER_LOCATION("header_location");
}
