/*
 * Declares the cost figures of a cart: subtotals, shipping, taxes, totals, the free-delivery flag
 * and each kind of discount or campaign.
 */
package com.renretix.cart.service.contract

import com.renretix.cart.service.repository.models.ncr.BrandCampaign
import com.renretix.models.models.payment.BinDiscountData

interface CartCostInfo {

    fun productSubTotal(): Double

    fun productCurrencySubTotal(): String

    fun shippingAmount(): Double

    fun cartTotal(): Double

    fun cartCurrencyTotal(): String

    fun applyFreeDelivery(): Boolean

    val minimumRequired: Double

    val subtotalAndShipping: Double

    val taxes: Double

    val plusShippingDiscount: Double

    val voucherDiscount: Double

    val cashBackAmount: Double

    fun getBINDiscount(): BinDiscountData?

    val stampsDiscount: Double

    val pizzaPizzaHappyHourDiscount: Double

    val pizzaPizzaTwoXOneDiscount: Double

    val brandedCampaign: BrandCampaign

    companion object {
        /**
         * Being an internal mutable companion value, one copy is shared by every implementation
         * within the module.
         */
        internal var cachedCode: String? = null
    }

}
