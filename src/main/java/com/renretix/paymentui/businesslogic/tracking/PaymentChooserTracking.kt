package com.renretix.paymentui.businesslogic.tracking

import com.renretix.models.models.payment.PaymentMethod

/**
 * Tracks the payment method the user picks among the shop's.
 */
interface PaymentChooserTracking {
    fun sendTrackCardChooser(
        shopPaymentMethods: List<PaymentMethod>,
        selectedPaymentMethod: PaymentMethod,
        businessTypeId: String,
        shopId: String
    )
}
