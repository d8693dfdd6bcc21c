/*
 * Declares the image URL builders that callers use: two raw base URLs, plus per-asset builders
 * that take a file name and, for some, a country code or a pixel width. In ImageUrlProviderImpl,
 * the S3 builders append plain folder paths. The DH builders instead produce paths whose query
 * asks for webp, usually with a quality and width.
 */
package com.renretix.servicecore.internal.providers

import com.renretix.servicecore.internal.providers.impl.ImageUrlExtension

interface ImageUrlProvider {
    fun getDHImage(): String
    fun getS3Image(): String

    fun getS3BaseUrlImage(): String
    fun getS3HeaderBackground(fileName: String): String
    fun getS3PaymentMethods(fileName: String): String
    fun getS3OnlinePaymentMethodsResult(fileName: String): String
    fun getProfileHeaders(fileName: String): String
    fun getDHCuisines(fileName: String): String
    /**
     * The implementation appends extension.suffix to fileName before placing it in the path, so
     * fileName is passed without its extension.
     */
    fun getDHHeaderBackground(fileName: String, extension: ImageUrlExtension): String
    fun getDHHeaderProfile(fileName: String): String
    fun getDHPaymentMethod(fileName: String): String
    fun getDHOnlinePaymentMethodProfile(fileName: String): String
    fun getDHOnlinePaymentMethodCheckout(fileName: String): String
    fun getDHNoCacheWebPay(): String

    fun getDHUpdate(fileName: String): String
    fun getDHCustomPhotos(fileName: String): String
    fun getDHOffers(fileName: String): String
    fun getDHUpSelling(fileName: String): String

    fun getFeatureProduct(fileName: String, countryCode: String, width: Int): String
    fun getCustomPhotosWithParams(fileName: String, width: Int): String

    fun getDHCoupon(fileName: String): String

    fun getDHBannerPhotos(fileName: String): String

    /**
     * Argument order is countryCode then fileName, the reverse of getFeatureProduct, which takes
     * fileName first.
     */
    fun getDHMenuSections(countryCode: String, fileName: String): String

    fun getDHGeneric(fileName: String): String

    fun getDHGenericWithWidth(fileName: String, width: Int): String

}
