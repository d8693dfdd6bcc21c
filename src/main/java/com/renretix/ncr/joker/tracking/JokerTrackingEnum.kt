/*
 * Maps each joker tracking parameter to the exact key string written into the payload maps built
 * by JokerGTMHandler; the handler uses each constant's value, never its name, as the key.
 */
package com.renretix.ncr.joker.tracking

internal enum class JokerTrackingEnum(
    val value: String
) {
    LOCATION_COUNTRY("locationCountry"),
    LOCATION_CITY("locationCity"),
    LOCATION_AREA("locationArea"),
    LOCATION_ADDRESS("locationAddress"),
    SHOP_QUANTITY_TOTAL("shopQuantityTotal"),
    SHOPQUANTITYSHOWN("shopQuantityShown"),
    TIME_LEFT("jokerTimeLeft"),
    ALREADY_ACCEPTED("jokerAlreadyAccepted"),
    SHOP_MAIN_CUISINE("shopMainCuisine"),
    SHOP_ID("shopId"),
    ABANDON_TYPE("abandon_type"),
    TIER_NUMBER("tierNumber"),
    SCREEN_TYPE("screenType"),
    SHOP_NAME("shopName"),
    POSITION("position"),
    ORDER_ID("orderId"),
    SHOPS_ID("shopsId")
}
