package com.renretix.paymentmethods.paymentmethodlist.viewmodels

class PaymentMethodQRVM: BasePaymentMethodListVM() {

    /**
     * Selection state lives only in the base flag.
     */
    override var isSelected: Boolean
        get() = this.selected
        set(newState) {
            this.selected = newState
        }

    override val viewType: Int
        get() = 15
}
