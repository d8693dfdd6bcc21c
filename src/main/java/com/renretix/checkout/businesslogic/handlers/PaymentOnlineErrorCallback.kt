/*
 * Navigation and tracking steps taken after an online payment error. The payment methods step
 * receives the rejection reason.
 */
package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.ErrorResult

interface PaymentOnlineErrorCallback {
    fun navigateToEditCreditCardInfo()
    fun navigateToPaymentMethods(rejectedReason: String)
    fun navigateToVerticalStore()
    fun trackErrorActionExecuted(errorResult: ErrorResult, action: String)
}
