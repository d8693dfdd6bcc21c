/*
 * QR payment list entry, view type 15, whose selection reads and writes the inherited selected
 * field.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels

class PaymentMethodQRVM: BasePaymentMethodListVM() {

    override fun isSelected(): Boolean = this.selected

    override fun setSelected(newState: Boolean) {
        this.selected = newState
    }

    override fun getViewType(): Int = 15
}
