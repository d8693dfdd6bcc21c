/*
 * Converts the amounts of a CartCostDescription into row configurations for the checkout ticket
 * and prefixes each amount with the location's currency. The optional rows (shipping, tax, each
 * discount, cash back and the voucher button) return null when their amount does not qualify, so
 * callers can drop them, while subtotal and total are always produced. Discount rows pass
 * isDiscount = true so their text gets a leading minus. The voucher rows wrap the caller's
 * callbacks in the click lambdas handed to their builders.
 */
package com.renretix.checkout.utils

import com.renretix.cart.service.repository.models.CartCostDescription
import com.renretix.model.utils.CountryEnum
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.orderui.view.uimodels.LottieItemConfiguration
import com.renretix.orderui.view.uimodels.TicketIconItemConfiguration
import com.renretix.orderui.view.uimodels.TicketItemConfiguration

import java.text.DecimalFormat

private const val NEGATIVE_SYMBOL = "-"
private const val VOUCHER_LOTTIE = "lottie/voucher_animation.json"

/**
 * Panama gets the label "Mi Pedido"; every other country, including a null selectedCountry, gets
 * "Subtotal".
 */
fun addSubTotal(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration =
    buildSubtotal(
        setAmountToString(cartCostDescription.subTotal, false, locationDataRepository),
        if (locationDataRepository.selectedCountry?.code == CountryEnum.PANAMA.code) {
            "Mi Pedido"
        } else "Subtotal"
    )

/**
 * Zero or negative shipping yields no row, and shipping is shown without a minus sign.
 */
fun addShippingAmount(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration? =
    if (cartCostDescription.shippingAmount > 0) {
        buildShipping(
            setAmountToString(cartCostDescription.shippingAmount, false, locationDataRepository)
        )
    } else null


/**
 * taxDiscount is formatted without a minus sign, unlike the discount rows below.
 */
fun addTaxAmount(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration? =
    if (cartCostDescription.taxDiscount > 0) {
        buildTax(
            setAmountToString(cartCostDescription.taxDiscount, false, locationDataRepository)
        )
    } else null

fun addJokerDiscount(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration? =
    if (cartCostDescription.jokerDiscount > 0) {
        buildJoker(
            setAmountToString(cartCostDescription.jokerDiscount, true, locationDataRepository)
        )
    } else null

fun addPlusReBrandDiscount(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration? =
    if (cartCostDescription.plusDiscount > 0) {
        buildReBrandPlusDiscount(
            setAmountToString(cartCostDescription.plusDiscount, true, locationDataRepository)
        )
    } else null

/**
 * Unlike most rows, this one compares against Double.default() rather than a literal 0, and it
 * passes binDiscountName to the builder along with the amount.
 */
fun addBinDiscount(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration? = if (cartCostDescription.binDiscount > Double.default()) {
    buildBINDiscount(
        setAmountToString(cartCostDescription.binDiscount, true, locationDataRepository),
        cartCostDescription.binDiscountName
    )
} else null

fun addStampsDiscount(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration? =
    if (cartCostDescription.stampsDiscount > 0) {
        buildStampsDiscount(
            setAmountToString(cartCostDescription.stampsDiscount, true, locationDataRepository)
        )
    } else null


fun addVoucherDiscount(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository,
    editVoucher: () -> Unit
): TicketItemConfiguration? = if (cartCostDescription.voucherDiscount > 0) {
    // editVoucher is invoked each time the builder's lambda runs, not when the row is built.
    buildVoucherDiscount(
        setAmountToString(cartCostDescription.voucherDiscount, true, locationDataRepository)
    ) {
        editVoucher.invoke()
    }
} else null

/**
 * The total is always returned and never signed.
 */
fun addTotal(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketItemConfiguration = buildTotal(
    setAmountToString(cartCostDescription.total, false, locationDataRepository)
)

/**
 * A button is returned only when voucherDiscount equals Double.default() and the current shop
 * reports isAcceptingVouchers as true; a null shop or a null flag gives null.
 */
suspend fun addVoucherButton(
    cartCostDescription: CartCostDescription,
    shopDataRepository: ShopDataRepository,
    addVoucher: () -> Unit
): LottieItemConfiguration? {
    val voucherDiscountIsAvailable = cartCostDescription.voucherDiscount == Double.default()
    // The current shop is only fetched when no voucher discount is applied yet
    val canAddVoucher = voucherDiscountIsAvailable &&
        shopDataRepository.getCurrent()?.isAcceptingVouchers == true

    return if (canAddVoucher) {
        buildAddVoucherButton(VOUCHER_LOTTIE) {
            addVoucher.invoke()
        }
    } else {
        null
    }
}

fun addCashBack(
    cartCostDescription: CartCostDescription,
    locationDataRepository: LocationDataRepository
): TicketIconItemConfiguration? =
    if (cartCostDescription.cashBackAmount > Double.default()) {
        buildCashBack(
            setAmountToString(cartCostDescription.cashBackAmount, false, locationDataRepository)
        )
    } else null

/**
 * DecimalFormat("#.##") keeps at most two decimals, drops trailing zeros and uses the default
 * locale's symbols with HALF_EVEN rounding. With currency "$", 10.0 gives "$10", 3.456 gives
 * "$3.46" and 1234.5 gives "$1234.5", with no grouping.
 */
private fun getPriceFormatted(
    price: Double,
    locationDataRepository: LocationDataRepository
): String {
    val formatPattern = DecimalFormat("#.##")
    return "${locationDataRepository.currency}${formatPattern.format(price)}"
}

private fun setAmountToString(
    amount: Double,
    isDiscount: Boolean,
    locationDataRepository: LocationDataRepository
): String {
    // For a discount of 15.0 with currency "$" the result is "-$15"; non-discounts get no prefix.
    val negativeSymbol = if (isDiscount) NEGATIVE_SYMBOL else String.empty()
    return "$negativeSymbol${getPriceFormatted(amount, locationDataRepository)}"
}
