package com.renretix.paymentmethods.paymentmethodlist.viewmodels

import com.renretix.models.models.payment.PaymentMethod

class WebPayVM(
    val paymentMethod: PaymentMethod,
    isSelected: Boolean
) : BasePaymentMethodListVM() {

    override var isSelected: Boolean
        get() = selected
        set(isSelected: Boolean) {
            selected = isSelected
        }

    /**
     * Routes the constructor value through the setter so the base flag holds it from the start.
     */
    init {
        this.isSelected = isSelected
    }

    override val viewType: Int
        get() = 7
}
