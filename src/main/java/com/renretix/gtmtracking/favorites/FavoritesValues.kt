/*
 * Keys of the favourites tracking data; value holds the camelCase name that is sent, such as
 * openQuantity for OPEN_QUANTITY.
 */
package com.renretix.gtmtracking.favorites

enum class FavoritesValues(val value: String) {
    ORIGIN("origin"),
    ACTION("action"),
    QUANTITY("quantity"),
    OPEN_QUANTITY("openQuantity"),
    CLOSED_NOW_QUANTITY("closedNowQuantity"),
    CLOSED_TODAY_QUANTITY("closedTodayQuantity"),
    DELIVER_TO_LOCATION_QUANTITY("deliverToLocationQuantity")
}
