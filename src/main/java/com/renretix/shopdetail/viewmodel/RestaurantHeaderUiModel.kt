/*
 * Mutable holder for a restaurant header's display state. Only shopId and shop are given to the
 * constructor, and every other property starts at a default and keeps it until something reassigns
 * it.
 */
package com.renretix.shopdetail.viewmodel

import android.text.SpannableStringBuilder

import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.models.utils.BusinessType

@Deprecated("refactor required and move detail module")
class RestaurantHeaderUiModel(
    val shopId: Long,
    val shop: Shop,
) {
    var imageUrl: String = String.empty()
    var shopName: String = String.empty()
    /**
     * Null is the starting value here, unlike the other text properties, which start as empty
     * strings.
     */
    var distanceText: String? = null
    var isClosed: Boolean = false
    var maxProductQuantity: Int = 0
    var currency: String = String.empty()
    /**
     * Defaults to RESTAURANT until another business type is assigned.
     */
    var businessType: BusinessType = BusinessType.RESTAURANT
    var isFavorite: Boolean = false
    /**
     * Starts as true even though stamps starts as null.
     */
    var stampsEnabled: Boolean = true
    var stamps: Stamp? = null
    var myStampsWhiteLabel: Boolean = true
    var enableFavorite: Boolean = false
    /**
     * Each instance gets its own new builder, so two headers never share one.
     */
    var shopInfoSpannableString: SpannableStringBuilder = SpannableStringBuilder()
    var isUseLiveOrderTracking: Boolean = false
    var isDeepLink: Boolean = false
    var showSharedIcon: Boolean = true
    var showSearchBar: Boolean = true
}
