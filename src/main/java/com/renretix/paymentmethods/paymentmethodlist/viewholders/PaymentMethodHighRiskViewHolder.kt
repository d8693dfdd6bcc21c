/*
 * Row holder for high-risk payment methods in the payment method list. Its binding and selection
 * overrides leave the row's views as inflated and keep no state.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders

import android.view.View

import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodHighRiskViewModel

class PaymentMethodHighRiskViewHolder(view: View) : BasePaymentMethodVH<PaymentMethodHighRiskViewModel>(view) {
    override fun bindView(viewModel: PaymentMethodHighRiskViewModel?, basePaymentMethodListVM: BasePaymentMethodListVM?) {
    }

    override fun setSelected(isSelected: Boolean) {
    }
}
