/*
 * Defines the string keys for channel request parameters, grouped in one object so callers share a
 * single spelling.
 */
package com.renretix.customercomms.channels

object ChannelParam {
    /**
     * Each value is a const val and is inlined at every use, so editing a string here changes
     * every map key built from it once callers are recompiled.
     */
    const val MIN_RATING = "minRating"
    const val PAYMENT_METHODS = "paymentMethods"
    const val INCLUDE_PAYMENT_METHODS = "includePaymentMethods"
    const val WITH_DISCOUNT: String = "withDiscount"
    const val WITH_FREE_SHIPPING: String = "withFreeShipping"
    const val WITH_FILTERS: String = "withFilters"
    const val WITH_STAMPS: String = "withStamps"
    const val ONLY_NEW: String = "onlyNew"
    const val ONLY_FAVORITES: String = "onlyFavorites"
    const val OFFSET: String = "offset"
    const val MAX: String = "max"
    const val POINT: String = "point"
    const val COUNTRY: String = "country"
    const val AREA: String = "area"
    const val BUSINESS_TYPE: String = "businessType"
    const val CHANNELS: String = "channels"
    const val GA_TRACKING_ID: String = "gaTrackingId"
    const val GA_CLIENT_ID: String = "gaClientId"
}
