/*
 * Static facade, callable from Java through @JvmStatic, that builds checkout tracking data from a
 * CheckoutStateRepository and exposes the extension helpers as plain functions.
 * asCheckoutStateEvent gathers shop, cart, pre-order and payment values into one event, while the
 * other functions answer counts and flags.
 */
package com.renretix.checkout.extensions

import com.renretix.checkout.businesslogic.entities.PaymentErrorReason
import com.renretix.checkout.businesslogic.tracking.CheckOutStateEvent
import com.renretix.checkout.businesslogic.tracking.PreOrderOptions
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.notNull
import com.renretix.models.extensions.valueOrDefault
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Shop

object CheckoutExtension {

    const val ONLINE = "Online"
    const val DELIVERY = "Delivery"

    @JvmStatic
    fun asCheckoutStateEvent(
        checkoutStateRepository: CheckoutStateRepository,
        selectedPaymentMethod: PaymentMethod?
    ): CheckOutStateEvent = with(checkoutStateRepository) {
        // A missing shop id becomes -1 and a missing payment method becomes an empty string, so
        // those fields are never null.
        CheckOutStateEvent(
            shopId = shopId ?: -1L,
            businessType = businessType.valueOrDefault("none"),
            preOrderOptions = asPreOrderOptions,
            orderContent = orderContent,
            cartGuid = cartGuid,
            paymentMethodSelected = selectedPaymentMethod?.getTrackingInfo().orEmpty(),
            discount = discountsForTracking()
        )
    }

    @JvmStatic
    fun asPreOrderOptions(checkoutStateRepository: CheckoutStateRepository): List<PreOrderOptions> =
        checkoutStateRepository.asPreOrderOptions

    /**
     * A missing cart yields 0, and each item's quantity goes through toNotNullable before it is
     * summed.
     */
    @JvmStatic
    fun CheckoutStateRepository.getCartProductsQuantity(): Int =
        cartResult?.items.orEmpty().sumOf { it.quantity.toNotNullable() }

    @JvmStatic
    fun hasOnlyDeliveryPayment(shop: Shop?): Boolean = shop?.hasOnlyDeliveryPayment().toNotNullable()

    @JvmStatic
    fun isHighRiskDetected(checkoutStateRepository: CheckoutStateRepository): Boolean =
        checkoutStateRepository.rejectedCards.firstOrNull {
            // Reasons are compared ignoring case, so one card rejected as high risk is enough to
            // return true.
            it?.rejectedReason.equals(PaymentErrorReason.HIGH_RISK.reason, ignoreCase = true)
        }.notNull()
}
