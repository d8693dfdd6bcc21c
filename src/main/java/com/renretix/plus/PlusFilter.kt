/*
 * Decides from the checkout, session and payment state whether the plus banner or the plus
 * discount applies. Both public checks go through plusFilter. It requires a shipping cost, live
 * order tracking on the shop, delivery, an online payment method and a cart total reaching mov.
 * The banner also needs the caller's flag and a user with no plus subscriptions, while the
 * discount needs a user with at least one.
 */
package com.renretix.plus

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.PaymentState

open class PlusFilter(val checkoutStateRepository: CheckoutStateRepository, val session: Session, val paymentState: PaymentState) {

    companion object {
        private const val BIG_DOUBLE = 9.99999999999E9
    }

    fun applyBannerFilter(hasBannerFilterApplied: Boolean): Boolean {
        return hasBannerFilterApplied && !userIsPlusUser() && plusFilter()
    }

    fun applyDiscountFilter(): Boolean {
        return userIsPlusUser() && plusFilter()
    }

    private fun plusFilter(): Boolean {
        return shopHasShippingCost() &&
                shopHasDeliveryByRenreTix() &&
                deliveryTypeIsDelivery() &&
                paymentMethodIsOnline() &&
                totalCartExceedsMOV()
    }

    private fun shopHasShippingCost(): Boolean {
        return checkoutStateRepository.cartResult?.shippingAmountNoDiscount.toNotNullable() > 0.0
    }

    private fun shopHasDeliveryByRenreTix(): Boolean {
        return checkoutStateRepository.selectedShop?.isUseLiveOrderTracking ?: false
    }

    private fun deliveryTypeIsDelivery(): Boolean {
        return checkoutStateRepository.selectedDeliveryType == DeliveryType.DELIVERY
    }

    private fun paymentMethodIsOnline(): Boolean {
        return paymentState.selectedPaymentMethod?.isOnline ?: false
    }

    private fun userIsPlusUser(): Boolean {
        return session.plusSubscriptions.orEmpty().isNotEmpty()
    }

    private fun totalCartExceedsMOV(): Boolean {
        // Only the first benefit's mov is used. With no plan config or no benefits it falls back
        // to BIG_DOUBLE, so the check then passes only for totals of at least about 1e10.
        val mov = session.plusPlanConfig?.benefits?.firstOrNull()?.mov ?: BIG_DOUBLE
        return checkoutStateRepository.totalInCart >= mov
    }
}
