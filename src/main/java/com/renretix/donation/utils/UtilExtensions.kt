/*
 * Builds the checkout tracking event from the current checkout state and the chosen payment
 * method, using the extensions in UtilExtensionsKt for pre-order options and payment tracking
 * info.
 */
package com.renretix.donation.utils

import com.renretix.donation.businesslogic.tracking.CheckOutStateEvent
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.orEmpty
import com.renretix.models.extensions.valueOrDefault
import com.renretix.models.models.payment.PaymentMethod

object UtilExtensions {

    /**
     * A missing shop ID becomes -1 and the business type defaults to "none"; a null payment method
     * makes the tracking-info call yield null, which orEmpty then handles.
     */
    fun asCheckoutStateEvent(checkoutStateRepository: CheckoutStateRepository, selectedPaymentMethod: PaymentMethod?)
            : CheckOutStateEvent = CheckOutStateEvent(checkoutStateRepository.shopId ?: -1L,
        checkoutStateRepository.businessType.valueOrDefault("none"),
        preOrderOptions = checkoutStateRepository.asPreOrderOptions,
        orderContent = checkoutStateRepository.orderContent,
        paymentMethodSelected = selectedPaymentMethod?.getTrackingInfo().orEmpty(),
        discount = checkoutStateRepository.discountsForTracking(),
        cartGuid = checkoutStateRepository.cartGuid)
}
