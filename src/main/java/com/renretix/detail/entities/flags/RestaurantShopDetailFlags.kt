package com.renretix.detail.entities.flags

/**
 * Feature flags of a restaurant's shop detail; flagName is the key asked for.
 */
enum class RestaurantShopDetailFlags(val flagName: String) {
    AND_FLAG_ONE_CLICK_TO_ADD("and-shopdetails-oneclicktoadd"),
    AND_FLAG_REAL_PICS("and-shopdetails-realpics"),
}
