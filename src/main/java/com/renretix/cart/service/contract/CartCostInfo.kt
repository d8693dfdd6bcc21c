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

    fun getMinimumRequired(): Double

    fun getSubtotalAndShipping(): Double

    fun getTaxes(): Double

    fun getPlusShippingDiscount(): Double

    fun getVoucherDiscount(): Double

    fun getCashBackAmount(): Double

    /**
     * Unlike the other discounts, the BIN discount may be null rather than zero.
     */
    fun getBINDiscount(): BinDiscountData?

    fun getStampsDiscount(): Double

    fun getPizzaPizzaHappyHourDiscount(): Double

    fun getPizzaPizzaTwoXOneDiscount(): Double

    fun getBrandedCampaign(): BrandCampaign

    companion object {
        /**
         * One cachedCode is shared by every implementation within the module; it stays null until
         * something assigns it.
         */
        internal var cachedCode: String? = null
    }

}
