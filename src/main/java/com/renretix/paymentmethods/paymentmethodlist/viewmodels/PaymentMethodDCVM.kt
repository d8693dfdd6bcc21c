/*
 * List model for a debit card option, view type 9, whose selection is stored on the card itself.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels

import com.renretix.models.models.payment.CreditCard

class PaymentMethodDCVM(
    var debitCard: CreditCard?,
    val rejectedCards: List<CreditCard>
) : BasePaymentMethodListVM() {

    override fun setSelected(isSelected: Boolean) {
        if (debitCard != null) {
            debitCard?.isSelected = isSelected
        }
        selected = isSelected
    }

    /**
     * Reads the card's flag, not selected, so with no card it reports false even after
     * setSelected(true).
     */
    override fun isSelected(): Boolean {
        debitCard?.let {
            return it.isSelected
        }
        return false
    }

    override fun getViewType(): Int = 9
}
