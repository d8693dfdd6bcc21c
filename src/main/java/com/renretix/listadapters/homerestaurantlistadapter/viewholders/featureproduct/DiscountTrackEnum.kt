package com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct

/**
 * How a featured product's discount is reported to tracking: a prefix before the promotion text,
 * or the marker for no discount.
 */
enum class DiscountTrackEnum(val disc: String) {
    PERCENT("percentage_"),
    FREE_TEXT("text_"),
    FALSE("false")
}
