/*
 * Builds an ImageResource from a product image URL, a placeholder chosen by business type and a
 * fixed second drawable.
 */
package com.renretix.detail.views.utils

import com.renretix.baseui.models.ImageResource
import com.renretix.detail.R
import com.renretix.models.models.utils.BusinessType

object PlaceHolderHelper {
    fun getProductImageResource(imageUrl: String, businessType: BusinessType): ImageResource {
        // Groceries and pharmacy get their own drawables, and every other type falls back to the
        // restaurants one.
        val placeholder = when (businessType) {
            BusinessType.GROCERIES -> R.drawable.ic_placeholder_market
            BusinessType.PHARMACY -> R.drawable.ic_placeholder_pharma
            else -> R.drawable.ic_placeholder_restaurants
        }
        return ImageResource(
            imageUrl,
            placeholder,
            R.drawable.no_photo_placeholder_45
        )
    }
}
