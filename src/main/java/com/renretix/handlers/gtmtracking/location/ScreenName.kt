/*
 * value holds the lowercase tracked string for each screen, matching the constant name, as
 * shop_list does for SHOP_LIST.
 */
package com.renretix.handlers.gtmtracking.location

enum class ScreenName(val value: String) {
    AREAS_LIST("areas_list"),
    CHECKOUT("checkout"),
    CITIES_LIST("cities_list"),
    COUNTRIES_LIST("countries_list"),
    FILTERS("filters"),
    SEARCH_BY_ADDRESS("search_by_address"),
    SHOP_LIST("shop_list")
}
