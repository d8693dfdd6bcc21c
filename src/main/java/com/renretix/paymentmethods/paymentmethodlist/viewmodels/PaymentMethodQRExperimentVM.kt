package com.renretix.paymentmethods.paymentmethodlist.viewmodels

class PaymentMethodQRExperimentVM: BasePaymentMethodListVM() {

    /**
     * Read-only view of the base flag; this class never sets it.
     */
    override val isSelected: Boolean
        get() = this.selected

    override val viewType: Int
        get() = 14
}
