/*
 * Declares the helpers that build a shop's header: a header image string or image resource,
 * placeholder and error drawables by business type, and the styled shop info text.
 */
package com.renretix.detail.businesslogic.utils

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.annotation.DrawableRes

import com.renretix.detail.entities.ui.header.HeaderImage
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType

interface HeaderUtils {

    fun getImageHeader(shop: Shop): String

    /**
     * Both image getters return drawable resource ids, as their DrawableRes annotations require.
     */
    @DrawableRes
    fun getPlaceholderImage(businessType: BusinessType) : Int

    @DrawableRes
    fun getErrorImage(businessType: BusinessType) : Int

    fun getShopInfo(context: Context, shop: Shop, isRestaurantDeepLinking: Boolean, currencySymbol: String, isShippingFee: Boolean): SpannableStringBuilder

    fun getImageResource(shop: Shop): HeaderImage
}
