/*
 * Holds one featured product: price and old price, restaurant, delivery-time bounds (kept as
 * strings), channels and promotion. Every property is mutable and has a default, so an instance
 * can be built empty and filled in field by field.
 */
package com.renretix.launcher.businesslogic.entities

import com.renretix.models.extensions.empty

data class FeatureProduct(var productId: Long = 0, var restaurantId: Long = 0, var price: Double = 0.0, var oldPrice: Double = 0.0,
                          var title: String = String.empty(), var urlBackground: String = String.empty(), var restaurantName: String = String.empty(),
                          var isOrganic: Boolean = false, var isPersonalized: Boolean = false, var supportsSlots: Boolean = false,
                          var isSlot: Boolean = false, var deliveryTimeMinMinutes: String = String.empty(), var deliveryTimeMaxMinutes: String = String.empty(),
                          var channels: List<Int> = emptyList(), var promotionIsPercentage: Boolean = false, var promotion: String = String.empty(),
                          var discount: Int = WITHOUT_DISCOUNT) {
    companion object {
        /**
         * Zero is the default discount; being private, it is visible only inside this class.
         */
        private const val WITHOUT_DISCOUNT = 0
    }
}
