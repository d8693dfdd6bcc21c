/*
 * High-risk list entry, view type 8, that never reports being selected.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels

class PaymentMethodHighRiskViewModel : BasePaymentMethodListVM() {

    override fun isSelected(): Boolean = false

    override fun getViewType(): Int = 8
}
