package com.renretix.cart.service.implementation.service

import com.renretix.cart.service.contract.CartCostInfo
import com.renretix.cart.service.extension.getBrandCampaign
import com.renretix.cart.service.extension.toDoubleWithTwoDecimals
import com.renretix.cart.service.repository.models.RewardType
import com.renretix.cart.service.repository.models.ncr.BrandCampaign
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.equalsIgnoreCase
import com.renretix.models.models.Session
import com.renretix.models.models.payment.BinDiscountData
import com.renretix.models.results.DiscountsResult
import com.renretix.models.results.safeBrandCampaignDiscountCode

class CartServiceCostInfo(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val session: Session,
) : CartCostInfo {

    /**
     * Checks the raw campaign code directly, so unlike brandedCampaign it leaves the cached code
     * alone and gives the same answer on every call.
     */
    override fun applyFreeDelivery(): Boolean =
        checkoutStateRepository.cartResult?.safeBrandCampaignDiscountCode() == "new"

    /**
     * Each read delegates to getBrandCampaign, which changes CartCostInfo.cachedCode, so reading
     * it twice for the same cart gives NotChange the second time.
     */
    override val brandedCampaign: BrandCampaign
        get() = checkoutStateRepository.getBrandCampaign()

    /**
     * Takes the first reward whose type equals the CASHBACK enum name exactly; with no such reward
     * the amount is null and becomes the rounded default.
     */
    override val cashBackAmount: Double
        get() = checkoutStateRepository.cartResult?.rewards
            ?.firstOrNull { it.type == RewardType.CASHBACK.name }
            ?.amount
            .toDoubleWithTwoDecimals()

    override val minimumRequired: Double
        get() = checkoutStateRepository.cartResult?.needsToAdd.toDoubleWithTwoDecimals()

    override fun shippingAmount(): Double =
        checkoutStateRepository.cartResult?.shippingAmountNoDiscount.toDoubleWithTwoDecimals()

    override val stampsDiscount: Double
        get() = getGeneralDiscount(checkoutStateRepository.cartResult?.discounts, STAMPS)

    /**
     * Appends the rounded Double's default text, so a currency of "$" and a total of 12.5 give
     * "$12.5".
     */
    override fun cartCurrencyTotal(): String = session.selectedCountry.currency + cartTotal()

    override fun cartTotal(): Double = checkoutStateRepository.cartResult?.total.toDoubleWithTwoDecimals()

    override fun getBINDiscount(): BinDiscountData =
        getBINDiscountObject(checkoutStateRepository.cartResult?.discounts)

    override val pizzaPizzaHappyHourDiscount: Double
        get() = getGeneralDiscount(checkoutStateRepository.cartResult?.discounts, HAPPY_HOUR_KEY)

    override val pizzaPizzaTwoXOneDiscount: Double
        get() = getGeneralDiscount(checkoutStateRepository.cartResult?.discounts, TWO_X_ONE_KEY)

    override val plusShippingDiscount: Double
        get() = getGeneralDiscount(checkoutStateRepository.cartResult?.discounts, PLUS_SHIPPING_COST)

    override fun productCurrencySubTotal(): String = session.selectedCountry.currency + productSubTotal()

    /**
     * Sums each item's subtotal and rounds only once at the end; an empty item list sums to 0.0,
     * and a missing list uses the default.
     */
    override fun productSubTotal(): Double =
        checkoutStateRepository.cartResult?.items?.sumOf { it.subtotal }.toDoubleWithTwoDecimals()

    override val subtotalAndShipping: Double
        get() = checkoutStateRepository.cartResult?.orderSubtotal.toDoubleWithTwoDecimals()

    override val taxes: Double
        get() = checkoutStateRepository.cartResult?.taxes.toDoubleWithTwoDecimals()

    override val voucherDiscount: Double
        get() = getGeneralDiscount(checkoutStateRepository.cartResult?.discounts, VOUCHER)

    /**
     * Matches case-insensitively and takes the first hit; a list without a match gives
     * Double.default(), while a null list gives 0.0, and either result is rounded.
     */
    private fun getGeneralDiscount(discounts: ArrayList<DiscountsResult>?, type: String): Double {
        return (discounts?.let {
            // Pizza promotions are identified by their notes rather than their type
            val discount = when (type) {
                TWO_X_ONE_KEY, HAPPY_HOUR_KEY -> it.find { discount -> discount.notes?.equalsIgnoreCase(type) == true }
                else -> it.find { discount -> discount.type?.equalsIgnoreCase(type) == true }
            }
            discount?.amount ?: Double.default()
        } ?: 0.0).toDoubleWithTwoDecimals()
    }

    /**
     * Looks for the first discount typed BINS; when none is found, the amount falls back to the
     * rounded default and paidBy and notes to empty strings, while the last two fields are always
     * fixed at 0.0 and empty.
     */
    private fun getBINDiscountObject(discounts: ArrayList<DiscountsResult>?): BinDiscountData {
        val discount = discounts?.firstOrNull { it.type?.equalsIgnoreCase(BIN) == true }
        return BinDiscountData(
            discount?.amount.toDoubleWithTwoDecimals(),
            discount?.paidBy ?: String.empty(),
            discount?.notes ?: String.empty(),
            0.0,
            String.empty(),
        )
    }

    companion object {
        const val HAPPY_HOUR_KEY = "HAPPY_HOUR"
        const val TWO_X_ONE_KEY = "2X1"
        const val BIN = "BINS"
        const val VOUCHER = "VOUCHER"
        const val STAMPS = "STAMPS"
        public const val PLUS_SHIPPING_COST = "PLUS_SHIPPING_COST"
    }
}
