/*
 * List model for the WebPay option, view type 7, holding a PaymentMethod and keeping its selection
 * in the inherited selected field.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels

import com.renretix.models.models.payment.PaymentMethod

class WebPayVM(
    val paymentMethod: PaymentMethod,
    isSelected: Boolean
) : BasePaymentMethodListVM() {

    override fun isSelected(): Boolean = selected

    override fun setSelected(isSelected: Boolean) {
        selected = isSelected
    }

    /**
     * Applies the constructor flag through setSelected, so selection starts from the caller's
     * value.
     */
    init {
        setSelected(isSelected)
    }

    override fun getViewType(): Int = 7
}
