/*
 * Describes one shop shown in a swim lane. Every constructor value has a default, so callers can
 * build a shop from partial data and set the mutable body properties after construction.
 */
package com.renretix.launcher.businesslogic.entities

import com.renretix.models.extensions.empty

data class SwimLaneShop(
    val deliveryTime: String = String.empty(),
    val minDeliveryAmount: Double = 0.0,
    val restaurantUrl: String = String.empty(),
    val discount: Int = 0,
    val isNew: Boolean = false,
    val isExpress: Boolean = false,
    val food: Double = 0.0,
    val speed: Double = 0.0,
    val headerCustom: Boolean = false,
    val headerImage: String = "",
    val service: Double = 0.0,
    val name: String = String.empty(),
    val logo: String = String.empty(),
    val generalScore: Double = 0.0,
    val shippingAmount: Double = 0.0,
    val id: Long = 0L,
    val businessType: String = String.empty(),
    val hasOnlinePaymentMethods: Boolean = true,
    val isFavorite: Boolean = false,
    val deliveryTimeMinMinutes: Int = 0,
    val deliveryTimeMaxMinutes: Int = 0
) {
    /**
     * Properties declared in the body are not part of the data class's equals, hashCode, copy or
     * toString, so shops that differ only here compare equal, and copy resets these properties to
     * their initial values.
     */
    var position = 0
    var typeOfCard = TypeOfCard.DEFAULT
    var paymentMethods : List<PaymentMethod> = emptyList()
    var country = String.empty()
    var currency = String.empty()
    var deliveryTimeStr = String.empty()
}
