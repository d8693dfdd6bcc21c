/*
 * Holds path fragments and String.format templates that ImageUrlProviderImpl appends to the image
 * base URLs. Entries without %s are folder prefixes that a file name is concatenated onto. Entries
 * with %s are filled by getDHUrl and carry their own query string, usually webp=1, often with
 * quality and width.
 */
package com.renretix.servicecore.internal.providers.impl

object ImagePath {
    const val WEBP = "webp=1"
    const val AND_WEBP = "&$WEBP"
    const val S3_PATH_PAYMENTS_IMAGES = "payment-methods/"
    const val S3_PATH_ONLINE_PAYMENTS_IMAGES_RESULTS = "payment-methods/online-payments/results/"
    /**
     * The template adds ".png" itself, so callers pass the bare name.
     */
    const val DH_PATH_CUISINE_VIEW_V2 = "header-backgrounds/categories/%s.png?$WEBP"
    const val S3_PATH_PROFILE_HEADERS = "profile-headers/"
    const val S3_PATH_HEADERS_BACKGROUNDS = "header-backgrounds/mobile/"
    const val DH_PATH_HEADERS_PROFILE = "profile-headers/%s?${WEBP}&quality=90&width=750"
    const val DH_HEADERS_BACKGROUNDS = "header-backgrounds/mobile/%s?${WEBP}&quality=90&width=750"

    /**
     * Size folders chosen by screen density in getS3BaseUrlImage; each ends in a slash so a file
     * name can follow directly.
     */
    const val S3_PATH_LARGE = "restaurants/"
    const val S3_PATH_MEDIUM = "restaurants/medium/"
    const val S3_PATH_SMALL = "restaurants/small/"

    /**
     * A complete path with no placeholder, appended to the no-cache base rather than the regular
     * DH base.
     */
    const val DH_NOCACHE_WEBPAY = "payment-methods/online-payments/checkout/pay-webpay-and.png?$WEBP"
    const val DH_UPDATE = "messages/%s?${WEBP}&quality=90"
    /**
     * Placeholders are filled in the order country code, file name, width.
     */
    const val DH_FEATURED_PRODUCTS_BY_COUNTRY = "featured-products/%s/%s?${WEBP}&quality=90&width=%s"

    /**
     * %s takes the whole file name, which may include folders; the width variant adds a second %s
     * for pixels.
     */
    const val DH_PATH_GENERIC = "%s?$WEBP"
    const val DH_PATH_GENERIC_WIDTH = "%s?${WEBP}&width=%s"
    const val DH_PATH_MENU_SECTIONS = "menu-sections/%s/%s?${WEBP}&quality=90&width=1000"
    const val DH_PATH_CUSTOM_PHOTOS = "products/%s?${WEBP}&quality=90&width=200"
    const val DH_PATH_CUSTOM_PHOTOS_WITH_PARAMS = "products/%s?${WEBP}&quality=90&width=%s"
    const val DH_PATH_COUPON_SHELVE = "coupon-shelve/%s?${WEBP}&quality=90"
    const val DH_PATH_BANNER_PHOTOS = "ab-tests/shop-details/branded-shelves/%s?$WEBP"
    const val DH_PATH_OFFERS = "offers/%s?${WEBP}&quality=90&width=200"
    const val DH_PATH_UPSELLING = "up-selling/%s?${WEBP}&quality=80"
    const val DH_PATH_ONLINE_PAYMENTS_CHECKOUT = "payment-methods/online-payments/checkout/"
    const val DH_PATH_ONLINE_PAYMENTS_PROFILE = "payment-methods/online-payments/profile/"
    const val DH_PATH_PAYMENTS_METHODS = "payment-methods/"
}
