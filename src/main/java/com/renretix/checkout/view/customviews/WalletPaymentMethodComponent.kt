/*
 * Shows the checkout payment-method row. internalBinding turns a PaymentMethodItemConfiguration
 * into a CheckoutWallet with its builder, then passes the built value to the checkoutWalletWidget.
 * Three outcomes are possible: nothing chosen, a single source paying, or a split between wallet
 * balance and payment method.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.checkout.databinding.CheckoutPaymentMethodRowBinding
import com.renretix.checkout.view.uimodels.PaymentMethodItemConfiguration
import com.renretix.wallet.domain.entities.CheckoutWallet

class WalletPaymentMethodComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseDataBindingComponent<PaymentMethodItemConfiguration, PaymentMethodItemConfiguration, CheckoutPaymentMethodRowBinding>(
    context,
    attrs,
    defStyle
) {

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutPaymentMethodRowBinding = CheckoutPaymentMethodRowBinding.inflate(from, this, true)

    override fun bind(model: PaymentMethodItemConfiguration) {
        super.bind(model)
        internalBinding(model)
    }

    private fun internalBinding(model: PaymentMethodItemConfiguration) {
        val checkoutWallet = CheckoutWallet.Builder()

        // If neither a payment method nor wallet balance is in use, only the action text is set.
        if (model.hasPaymentMethodSelected || model.useWalletBalance) {
            // What the payment method must still cover. For example, a cartTotal of 100 with a
            // walletBalanceToUse of 30 leaves 70.
            var leftToPay = model.cartTotal
            if (model.useWalletBalance) {
                leftToPay -= model.walletBalanceToUse
            }

            checkoutWallet.useWalletBalance = model.useWalletBalance
            checkoutWallet.isOnlinePm = model.hasPaymentMethodSelected && model.paymentMethodIsOnline

            // The method's description and logo are left out only when the wallet balance covers
            // exactly the cart total.
            if (!model.useWalletBalance || model.walletBalanceToUse != model.cartTotal) {
                checkoutWallet.selectedPm = model.paymentMethodDescription
                checkoutWallet.selectedPmLogoUrl = model.paymentMethodLogo
            }

            // The split amounts are set only when a method is selected and the wallet covers part
            // of the total. For example, 100 and 30 gives selectedPmAmount 70 and
            // walletBalanceToUse 30, while 100 and 100 sets neither.
            if (model.hasPaymentMethodSelected && leftToPay > 0 && model.useWalletBalance && model.walletBalanceToUse < model.cartTotal) {
                checkoutWallet.selectedPmAmount = leftToPay
                checkoutWallet.walletBalanceToUse = model.walletBalanceToUse
            }
        } else {
            checkoutWallet.actionText = CHOOSE_PM
        }

        // The built wallet is passed along with the logo and QR-code flag from the model.
        binding.checkoutWalletWidget.updateWidget(checkoutWallet.build(), model.walletNewLogo, model.useQrCode)
    }

    companion object {
        private const val CHOOSE_PM = "Seleccionar"
    }
}
