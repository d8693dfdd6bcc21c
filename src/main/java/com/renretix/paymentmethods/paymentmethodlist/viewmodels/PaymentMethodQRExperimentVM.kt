/*
 * QR experiment list entry, view type 14, reporting the inherited selected flag.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels

class PaymentMethodQRExperimentVM: BasePaymentMethodListVM() {

    override fun isSelected(): Boolean = this.selected

    override fun getViewType(): Int = 14
}
