/*
 * Groups a coupon with its shop list, shop validity flag and platform; the colour defaults to a
 * fixed string and the background flag to false.
 */
package com.renretix.vouchers.domain.model

import com.renretix.commons.properties.AppPlatform
import com.renretix.models.models.shopping.Shop

internal data class FakeChannelUIModel(
    val coupon: Coupon,
    val shopList: List<Shop>,
    val hasValidShops: Boolean,
    val appPlatform: AppPlatform,
    val verticalColor: String = "#F52F43",
    val shouldShowFSBackground: Boolean = false
)
