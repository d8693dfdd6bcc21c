/*
 * Holds string constants for the app's networking and storage: image-server address templates,
 * versioned mobile API base addresses, a gateway base address, a terms page address and a local
 * database file name. Every value is a compile-time `const val` in a companion object, so it is
 * read without creating a `WebClient` instance. The templates with `%1\$s`-style placeholders are
 * meant for `String.format`, while the ones ending in a slash are prefixes that are concatenated
 * with a path. Most image constants carry their own deprecation marker in addition to the
 * class-level one.
 */
package com.renretix.services.core

import kotlin.DeprecationLevel

/**
 * The WARNING level means code that still names `WebClient` compiles, but with a deprecation
 * warning rather than an error.
 */
@Deprecated("use the corresponding interface", level = DeprecationLevel.WARNING)
class WebClient {
    /**
     * `const val` values are inlined into each call site at compile time, so changing one here
     * only takes effect in modules that are recompiled.
     */
    companion object {

        const val INIT_APP = "wl_android_Appetito24"
        /**
         * The trailing slash lets the derived constants below be built by plain `+` concatenation,
         * which stays a compile-time constant expression.
         */
        const val AMAZON_IMAGES = "https://img.pystatic.com/"
        /**
         * The large, medium and small prefixes differ only in their subfolder under
         * `restaurants/`.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_IMAGE_PATH_LARGE = AMAZON_IMAGES + "restaurants/"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_IMAGE_PATH_MEDIUM = AMAZON_IMAGES + "restaurants/medium/"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_IMAGE_PATH_SMALL = AMAZON_IMAGES + "restaurants/small/"

        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_HEADERS_BACKGROUNDS = AMAZON_IMAGES + "header-backgrounds/mobile/"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_PROFILE_HEADERS = AMAZON_IMAGES + "profile-headers/"

        // TalteDex Urls
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_UPSELLING = "https://images.taltedex.io/image/renretix/up-selling/%1\$s?quality=80&webp=1"
        /**
         * This one has no placeholder and is used verbatim.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_WEBPAY = "https://images.taltedex.io/image-nocache/renretix/payment-methods/online-payments/checkout/pay-webpay-and.png"
        /**
         * The backslash stops Kotlin from reading `$s` as a string template, so the stored text
         * contains `%1$s`. For example, `String.format(URL_TALTEDEX_CUSTOM_PHOTOS, "x.jpg")` puts
         * "x.jpg" into the products path segment.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_CUSTOM_PHOTOS = "https://images.taltedex.io/image/renretix/products/%1\$s?webp=1&quality=90&width=200"
        /**
         * This takes two arguments: `format(..., "a.png", 300)` puts "a.png" into the path and
         * gives `width=300`.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_FEATURED_PRODUCTS = "https://images.taltedex.io/image/renretix/featured-products/%1\$s?webp=1&quality=90&width=%2\$s"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_CUSTOM_PHOTOS_WITH_PARAMS = "https://images.taltedex.io/image/renretix/products/%1\$s?webp=1&quality=90&width=%2\$s"
        /**
         * This takes three arguments: `%1` and `%2` become two consecutive path segments and `%3`
         * becomes the width.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_FEATURED_PRODUCTS_BY_COUNTRY = "https://images.taltedex.io/image/renretix/featured-products/%1\$s/%2\$s?webp=1&quality=90&width=%3\$s"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_COUPON_SHELVE = "https://images.taltedex.io/image/renretix/coupon-shelve/%1\$s?webp=1&quality=90"
        /**
         * The width is fixed at 750 here and in the profile header template, so callers supply
         * only the image name.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_HEADERS_BACKGROUNDS = "https://images.taltedex.io/image/renretix/header-backgrounds/mobile/%1\$s?webp=1&quality=90&width=750"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_HEADERS_PROFILE = "https://images.taltedex.io/image/renretix/profile-headers/%1\$s?webp=1&quality=90&width=750"
        /**
         * ".png" is already in the template, so the argument is the bare name: "pizza" becomes
         * "pizza.png".
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_CUISINE_VIEW_V2 = "https://images.taltedex.io/image/renretix/header-backgrounds/categories/%1\$s.png?webp=1"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_UPDATE = "https://images.taltedex.io/image/renretix/messages/%1\$s?webp=1&quality=90"
        /**
         * Unlike the others, this uses unindexed `%s`, so its two arguments fill the segments
         * strictly in the order they are passed.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_MENU_SECTIONS = "https://images.taltedex.io/image/renretix/menu-sections/%s/%s?webp=1&quality=90&width=1000"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_OFFERS = "https://images.taltedex.io/image/renretix/offers/%1\$s?webp=1&quality=90&width=200"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_BANNER_PHOTOS = "https://images.taltedex.io/image/renretix/ab-tests/shop-details/branded-shelves/%1\$s?webp=1"
        /**
         * The argument is a path relative to the `renretix` image folder and may contain slashes.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_GENERIC = "https://images.taltedex.io/image/renretix/%1\$s?webp=1"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_TALTEDEX_GENERIC_WIDTH = "https://images.taltedex.io/image/renretix/%1\$s?webp=1&width=%2\$s&webp=1"

        //Payments
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_PAYMENTS_IMAGES = AMAZON_IMAGES + "payment-methods/"
        /**
         * These payment prefixes have no placeholders and end in a slash, so a file name is
         * appended to them instead of being formatted in.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_PAYMENTS_IMAGES_TALTEDEX = "https://images.taltedex.io/image/renretix/payment-methods/"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_PAYMENTS_IMAGES_PROFILE_TALTEDEX = "https://images.taltedex.io/image/renretix/payment-methods/online-payments/profile/"
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_PAYMENTS_IMAGES_CHECKOUT_TALTEDEX = "https://images.taltedex.io/image/renretix/payment-methods/online-payments/checkout/"
        /**
         * This one derives from `AMAZON_IMAGES`, like `URL_PAYMENTS_IMAGES`, not from the three
         * prefixes just above.
         */
        @Deprecated("use ImageUrlProvider from service module", level = DeprecationLevel.WARNING)
        const val URL_PAYMENTS_IMAGES_RESULTS = AMAZON_IMAGES + "payment-methods/online-payments/results/"

        //Base urls
        const val WS1 = "https://mobile-api.renretix.com/mobile/v1/" // V1
        /**
         * Each version base ends in a slash, so a relative path resolved against it keeps the
         * version segment. Without the slash, `v2` would be replaced by the relative path.
         */
        const val WS2 = "https://mobile-api.renretix.com/mobile/v2/" // V2
        const val WS3 = "https://mobile-api.renretix.com/mobile/v3/" // V3
        const val WS4 = "https://mobile-api.renretix.com/mobile/v4/" // V4
        const val WS5 = "https://mobile-api.renretix.com/mobile/v5/" // V5
        /**
         * `WSGATEWAY` is the same host with the `v1/` segment added.
         */
        const val BASE_WSGATEWAY = "https://client-api-gateway.renretix.com/" // Base URL
        const val WSGATEWAY = "https://client-api-gateway.renretix.com/v1/"


        /**
         * This is a directory-style prefix ending in a slash.
         */
        const val WSTERMS_POLICY = "https://live.pystatic.com/terms/"

        /**
         * This is a file name, not a path.
         */
        const val APP_DATABASE_NAME = "app24_db_provider.db"
    }
}
