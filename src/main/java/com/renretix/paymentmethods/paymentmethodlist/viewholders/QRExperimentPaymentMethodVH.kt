/*
 * Shows the QR code payment option as a list row with a fixed localized title and a radio button.
 * A tap reports the row to the click listener and then checks the radio, so the listener runs
 * before the row looks selected.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.renretix.R
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM

class QRExperimentPaymentMethodVH(itemView: View, private val listener: PaymentMethodItemClickListener) : BasePaymentMethodVH<BasePaymentMethodListVM>(itemView) {

    public override fun bindView(viewModel: BasePaymentMethodListVM?, basePaymentMethodListVM: BasePaymentMethodListVM?) {

        val titleTextChoice: TextView = itemView.findViewById<TextView>(R.id.tvPaymentOptionTitle)

        val qrText = itemView.context.getString(R.string.payment_method_qr_code)
        titleTextChoice.text = qrText

        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onQrCodeClicked(this@QRExperimentPaymentMethodVH)
                this@QRExperimentPaymentMethodVH.setSelected(true)
            }
        })

    }

    /**
     * Only the radio button changes. bindView never sets it, so its checked state is whatever the
     * view last held.
     */
    public override fun setSelected(isSelected: Boolean) {
        val rbPaymentOptionSelected: RadioButton = itemView.findViewById<RadioButton>(R.id.rbPaymentOptionSelected)

        rbPaymentOptionSelected.isChecked = isSelected
    }
}
