package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType

/** Taps on the checkout detail rows, and the field errors shown on them. */
interface DetailRowActions {
    fun onPaymentMethodTap(isEligible: Boolean)
    fun onPhoneTap()
    fun onDocumentTap()
    fun onBillingTap()
    fun onDropOffNotesTap()
    fun onAddressTap()
    fun onTimeSelectorTap()
    fun onDeliveryTypeTap()
    fun onError(errorType: CheckoutFieldErrorType)
}
