/*
 * Card-style row for paying with wallet balance. Selecting it drops any chosen credit card and
 * turns on wallet balance use in the shared PaymentState, and it reports the choice to
 * WalletTracking.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders

import android.view.View

import com.renretix.R
import com.renretix.models.models.payment.PaymentState
import com.renretix.paymentmethods.WalletWidgetInteractor
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener
import com.renretix.utils.imageloader.ImageLoader
import com.renretix.wallet.domain.tracking.WalletTracking

import org.koin.java.KoinJavaComponent

class WalletPaymentMethodVH(val view: View, val imageLoader: ImageLoader, paymentMethodItemClickListener: PaymentMethodItemClickListener, walletWidgetInteractor: WalletWidgetInteractor, private val paymentState: PaymentState) : PaymentMethodCCVH(view, imageLoader, paymentMethodItemClickListener, walletWidgetInteractor) {

    /**
     * Resolved from Koin when the holder is built, not passed in.
     */
    private var walletTracking: WalletTracking = KoinJavaComponent.get(WalletTracking::class.java)

    init {
        // The radio button sends its clicks to this holder's click handling, which comes from the
        // superclass.
        view.findViewById<View>(R.id.rbDeliverySelected).apply {
            setOnClickListener(this@WalletPaymentMethodVH)
        }
    }

    /**
     * Equal only to another WalletPaymentMethodVH with the same image loader, payment state and
     * tracking. The view is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != WalletPaymentMethodVH::class.java) {
            return false
        }

        other as WalletPaymentMethodVH

        if (imageLoader != other.imageLoader) {
            return false
        }

        if (paymentState != other.paymentState) {
            return false
        }

        if (walletTracking != other.walletTracking) {
            return false
        }

        return true
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        // Deselecting keeps the card. Only selecting clears it from both the row model and the
        // payment state.
        if (isSelected) {
            viewModel.creditCard = null
            paymentState.selectedCreditCard = null
        }
        walletTracking.setUseWalletBalance(isSelected)
        paymentState.paymentWalletData.useWalletBalance = isSelected
    }
}
