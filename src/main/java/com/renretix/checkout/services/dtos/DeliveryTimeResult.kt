package com.renretix.checkout.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.cart.service.repository.models.PrOrderTimesItem

/**
 * The vendor's order-time rules (whether it takes orders now, asap, and for later, preorder) and
 * its pre-order time slots.
 */
data class DeliveryTimeResult(
    @SerializedName("rules") val rules: Rules? = null,
    @SerializedName("preorderTimes") val preordertimes: List<PrOrderTimesItem>? = null
) {
    data class Rules(
        @SerializedName("asap") val asap: Boolean? = null,
        @SerializedName("preorder") val preorder: Boolean? = null
    )
}
