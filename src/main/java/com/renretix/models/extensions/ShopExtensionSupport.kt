package com.renretix.models.extensions

import com.renretix.models.models.shopping.Shop
import kotlin.jvm.JvmStatic

/**
 * This class is used/exposed for Java modules.
 */
object ShopExtensionSupport {
    @JvmStatic
    fun getRestaurantStatus(shop: Shop?) = shop.getRestaurantStatus()
}
