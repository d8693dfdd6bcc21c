package com.renretix.commons.flows.pdk

import android.app.Activity
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.WebpayData

/**
 * Opens the payment gateway (the provider's web page) for a payment method.
 */
interface PaymentGatewayFlow {
    fun goToPaymentGateway(activity: Activity, paymentMethod: PaymentMethod, webpayData: WebpayData?)

    fun goToPaymentGateway(activity: Activity, paymentMethod: PaymentMethod)
}
