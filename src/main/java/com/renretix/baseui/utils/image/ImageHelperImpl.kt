/*
 * Maps a business type string, or a no-photo size, to drawable resources. Groceries and pharmacy
 * each have their own artwork. Any other value, including null or an unknown string, falls back to
 * the restaurant variant. The ImageResource builders pick one drawable through the matching getter
 * and pair it with the URL.
 */
package com.renretix.baseui.utils.image

import androidx.annotation.DrawableRes
import com.renretix.baseui.R
import com.renretix.baseui.models.ImageResource
import com.renretix.models.models.utils.BusinessType

class ImageHelperImpl : ImageHelper {
    @DrawableRes
    override fun getDefaultPlaceHolder(businessType: String?): Int {
        // Strings are compared by value against each enum's value, so the match is case-sensitive
        // and null always reaches the else branch.
        return when (businessType) {
            BusinessType.GROCERIES.value -> { R.drawable.layout_2_3_market }
            BusinessType.PHARMACY.value -> { R.drawable.layout_2_3_pharma }
            else -> R.drawable.layout_2_3_restaurants
        }
    }

    @DrawableRes
    override fun getHeaderBackground(businessType: String?): Int {
        return when (businessType) {
            BusinessType.GROCERIES.value -> { R.drawable.header_background_market }
            BusinessType.PHARMACY.value -> { R.drawable.header_background_pharma }
            else -> R.drawable.header_background_restaurant
        }
    }

    override fun getImageResourceWitHeaderBackground(url: String, businessType: String?): ImageResource {
        val drawable = getHeaderBackground(businessType)
        // The same drawable is passed in both drawable positions, so every image built here uses
        // one fallback graphic.
        return ImageResource(url, drawable, drawable)
    }

    override fun getImageResourceWitPopularPlaceHolder(url: String, businessType: String?): ImageResource {
        val drawable = getPopularPlaceHolder(businessType)
        return ImageResource(url, drawable, drawable)
    }

    override fun getImageResourceWithDefaultPlaceHolder(url: String, businessType: String?): ImageResource {
        val drawable = getDefaultPlaceHolder(businessType)
        return ImageResource(url, drawable, drawable)
    }

    @DrawableRes
    override fun getNoPhoto(type: NoPhotoType): Int {
        // Any NoPhotoType other than TYPE_45 and TYPE_75 gets the generic placeholder.
        return when (type) {
            NoPhotoType.TYPE_45 -> R.drawable.no_photo_placeholder_45
            NoPhotoType.TYPE_75 -> R.drawable.no_photo_placeholder_75
            else -> { R.drawable.no_photo_placeholder }
        }
    }

    @DrawableRes
    override fun getPopularPlaceHolder(businessType: String?): Int {
        return when (businessType) {
            BusinessType.GROCERIES.value -> { R.drawable.popular_dishes_market }
            BusinessType.PHARMACY.value -> { R.drawable.popular_dishes_pharma }
            else -> R.drawable.popular_dishes_restaurant
        }
    }
}
