/*
 * Binds the QR code payment row to a PaymentMethodQRVM and keeps the radio button and the model's
 * isSelected flag in step. A tap reports the row and its model to the listener, selects the row,
 * and enables the wallet option through the interactor.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders

import android.view.View
import android.widget.RadioButton

import com.renretix.R
import com.renretix.paymentmethods.WalletWidgetInteractor
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM

class QRPaymentMethodVH(itemView: View, private val listener: PaymentMethodItemClickListener, private val walletWidgetInteractor: WalletWidgetInteractor) : BasePaymentMethodVH<PaymentMethodQRVM>(itemView) {

    /**
     * Set on bind so that setSelected can write the flag back into the model currently shown.
     */
    var viewModel: PaymentMethodQRVM? = null

    override fun setSelected(isSelected: Boolean) {
        val rbPaymentOptionSelected: RadioButton = itemView.findViewById<RadioButton>(R.id.rbPaymentOptionSelected)

        rbPaymentOptionSelected.isChecked = isSelected
        viewModel?.isSelected = isSelected
    }

    override fun bindView(b: PaymentMethodQRVM?, basePaymentMethodListVM: BasePaymentMethodListVM?) {
        // Stored before setSelected so the write-back reaches this model. A null model shows the
        // row unchecked.
        viewModel = b
        setSelected(b?.isSelected ?: false)

        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onQrCodeClicked(this@QRPaymentMethodVH, b)
                this@QRPaymentMethodVH.setSelected(true)
                walletWidgetInteractor.enableWalletOption(true)
            }
        })

    }
}
