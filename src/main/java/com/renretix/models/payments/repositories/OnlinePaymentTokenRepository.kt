/*
 * Contract for getting an online payment token or a WebPay URL and for running an anti-fraud
 * check, with every result delivered through OnlinePaymentTokenCallback.
 */
package com.renretix.models.payments.repositories

import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod

interface OnlinePaymentTokenRepository {
    fun checkRavelinAntiFraud(callback: OnlinePaymentTokenCallback)
    /**
     * Callers that omit hasAntiFraud get true.
     */
    fun getToken(paymentMethod: PaymentMethod?, creditCard: CreditCard?, callback: OnlinePaymentTokenCallback, hasAntiFraud: Boolean = true)
    fun getWebPayUrl(shopId: Long?, businessTypeId: String?, orderGuid: String?, callback: OnlinePaymentTokenCallback)
}
