/*
 * Builds image URLs by joining base URLs from BaseUrlProvider with ImagePath fragments. The S3
 * builders concatenate base, folder and file name with no query. The DH builders either format an
 * ImagePath template through getDHUrl, or hand-concatenate a folder, the file name and "?webp=1".
 * Bases are fetched from baseUrlProvider on every call, not cached. Context is read only to choose
 * an S3 folder by screen density.
 */
package com.renretix.servicecore.internal.providers.impl

import android.content.Context
import com.renretix.commons.confgproviders.BaseUrlProvider
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_FEATURED_PRODUCTS_BY_COUNTRY
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_HEADERS_BACKGROUNDS
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_NOCACHE_WEBPAY
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_BANNER_PHOTOS
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_COUPON_SHELVE
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_CUISINE_VIEW_V2
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_CUSTOM_PHOTOS
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_CUSTOM_PHOTOS_WITH_PARAMS
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_GENERIC
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_GENERIC_WIDTH
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_HEADERS_PROFILE
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_MENU_SECTIONS
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_OFFERS
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_ONLINE_PAYMENTS_CHECKOUT
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_ONLINE_PAYMENTS_PROFILE
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_PAYMENTS_METHODS
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_PATH_UPSELLING
import com.renretix.servicecore.internal.providers.impl.ImagePath.DH_UPDATE
import com.renretix.servicecore.internal.providers.impl.ImagePath.S3_PATH_HEADERS_BACKGROUNDS
import com.renretix.servicecore.internal.providers.impl.ImagePath.S3_PATH_LARGE
import com.renretix.servicecore.internal.providers.impl.ImagePath.S3_PATH_MEDIUM
import com.renretix.servicecore.internal.providers.impl.ImagePath.S3_PATH_ONLINE_PAYMENTS_IMAGES_RESULTS
import com.renretix.servicecore.internal.providers.impl.ImagePath.S3_PATH_PAYMENTS_IMAGES
import com.renretix.servicecore.internal.providers.impl.ImagePath.S3_PATH_PROFILE_HEADERS
import com.renretix.servicecore.internal.providers.impl.ImagePath.S3_PATH_SMALL
import com.renretix.servicecore.internal.providers.impl.ImagePath.WEBP

class ImageUrlProviderImpl(
    private val context: Context,
    private val baseUrlProvider: BaseUrlProvider
) : ImageUrlProvider {

    /**
     * Both raw getters return the base URL with no path, so callers add their own.
     */
    override fun getDHImage(): String {
        return baseUrlProvider.dhImages()
    }

    override fun getS3Image(): String {
        return baseUrlProvider.s3Images()
    }

    /**
     * Formats the template with args in order, then prefixes the DH base; e.g. DH_PATH_OFFERS with
     * "a.jpg" gives base + "offers/a.jpg?webp=1&quality=90&width=200". File names are inserted as
     * given, without URL encoding. String.format throws MissingFormatArgumentException when the
     * template has more %s than args, and ignores any extra args.
     */
    private fun getDHUrl(path: String, vararg args: String): String {
        return baseUrlProvider.dhImages() + String.format(path, *args)
    }

    /**
     * A densityDpi of 160 falls past the first branch into the 240 branch, giving getS3Image() +
     * "restaurants/medium/"; 320 gives the large folder. The result ends in a slash, so callers
     * append only a file name.
     */
    override fun getS3BaseUrlImage(): String {
        val densityDpi = context.resources.displayMetrics.densityDpi
        // 120 dpi and below is ldpi, up to 240 dpi is hdpi
        val folder = when {
            densityDpi <= 120 -> S3_PATH_SMALL
            densityDpi <= 240 -> S3_PATH_MEDIUM
            else -> S3_PATH_LARGE
        }
        return getS3Image() + folder
    }

    /**
     * The S3 builders carry no query string, unlike the DH builders.
     */
    override fun getS3HeaderBackground(fileName: String) = getS3Image() + S3_PATH_HEADERS_BACKGROUNDS + fileName

    override fun getS3PaymentMethods(fileName: String) = getS3Image() + S3_PATH_PAYMENTS_IMAGES + fileName

    override fun getS3OnlinePaymentMethodsResult(fileName: String) = getS3Image() + S3_PATH_ONLINE_PAYMENTS_IMAGES_RESULTS + fileName

    override fun getProfileHeaders(fileName: String) = getS3Image() + S3_PATH_PROFILE_HEADERS + fileName

    override fun getDHCuisines(fileName: String) = getDHUrl(DH_PATH_CUISINE_VIEW_V2, fileName)

    override fun getDHHeaderProfile(fileName: String): String {
        return getDHUrl(DH_PATH_HEADERS_PROFILE, fileName)
    }

    override fun getDHPaymentMethod(fileName: String): String {
        // Concatenated rather than formatted because the folder constant has no placeholder; the
        // literal "?$WEBP" adds the same webp=1 query that the templates carry.
        return baseUrlProvider.dhImages() + DH_PATH_PAYMENTS_METHODS + fileName + "?$WEBP"
    }

    override fun getDHHeaderBackground(fileName: String, extension: ImageUrlExtension): String {
        // fileName plus extension.suffix fills the template's single %s.
        return getDHUrl(DH_HEADERS_BACKGROUNDS, fileName + extension.suffix)
    }

    override fun getDHOnlinePaymentMethodProfile(fileName: String): String {
        // Same pattern as getDHPaymentMethod, using the profile folder.
        return baseUrlProvider.dhImages() + DH_PATH_ONLINE_PAYMENTS_PROFILE + fileName + "?$WEBP"
    }

    override fun getDHOnlinePaymentMethodCheckout(fileName: String): String {
        // Same pattern as getDHPaymentMethod, using the checkout folder.
        return baseUrlProvider.dhImages() + DH_PATH_ONLINE_PAYMENTS_CHECKOUT + fileName + "?$WEBP"
    }

    override fun getDHNoCacheWebPay(): String {
        // Uses dhImagesNoCache instead of dhImages, and appends the fixed path directly.
        return baseUrlProvider.dhImagesNoCache() + DH_NOCACHE_WEBPAY
    }

    override fun getDHUpdate(fileName: String): String {
        return getDHUrl(DH_UPDATE, fileName)
    }

    override fun getFeatureProduct(fileName: String, countryCode: String, width: Int): String {
        // The template expects country, file, width, so countryCode goes first here even though
        // the parameter list starts with fileName; ("x.png", "cl", 400) gives base +
        // "featured-products/cl/x.png?webp=1&quality=90&width=400".
        return getDHUrl(DH_FEATURED_PRODUCTS_BY_COUNTRY, countryCode, fileName, width.toString())
    }

    override fun getDHCustomPhotos(fileName: String): String {
        return getDHUrl(DH_PATH_CUSTOM_PHOTOS, fileName)
    }

    override fun getCustomPhotosWithParams(fileName: String, width: Int): String {
        // width fills the second %s as its decimal string, with no range check, so 0 or a negative
        // value passes through unchanged.
        return getDHUrl(DH_PATH_CUSTOM_PHOTOS_WITH_PARAMS, fileName, width.toString())
    }

    override fun getDHCoupon(fileName: String): String {
        return getDHUrl(DH_PATH_COUPON_SHELVE, fileName)
    }

    override fun getDHBannerPhotos(fileName: String): String {
        return getDHUrl(DH_PATH_BANNER_PHOTOS, fileName)
    }

    override fun getDHOffers(fileName: String): String {
        return getDHUrl(DH_PATH_OFFERS, fileName)
    }

    override fun getDHUpSelling(fileName: String): String {
        return getDHUrl(DH_PATH_UPSELLING, fileName)
    }

    override fun getDHMenuSections(countryCode: String, fileName: String): String {
        // countryCode fills the first path segment and fileName the second, and the template fixes
        // width at 1000.
        return getDHUrl(DH_PATH_MENU_SECTIONS, countryCode, fileName)
    }

    override fun getDHGeneric(fileName: String): String {
        // Only "?webp=1" is added, so the file name must carry any folder path itself.
        return getDHUrl(DH_PATH_GENERIC, fileName)
    }

    override fun getDHGenericWithWidth(fileName: String, width: Int): String {
        // Works like getDHGeneric but adds a width; ("a/b.png", 300) gives base +
        // "a/b.png?webp=1&width=300".
        return getDHUrl(DH_PATH_GENERIC_WIDTH, fileName, width.toString())
    }
}
