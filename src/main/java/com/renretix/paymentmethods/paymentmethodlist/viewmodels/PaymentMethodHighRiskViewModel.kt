package com.renretix.paymentmethods.paymentmethodlist.viewmodels

/**
 * Always false, so this row never shows as selected.
 */
class PaymentMethodHighRiskViewModel : BasePaymentMethodListVM() {

    override val isSelected: Boolean
        get() = false

    override val viewType: Int
        get() = 8
}
