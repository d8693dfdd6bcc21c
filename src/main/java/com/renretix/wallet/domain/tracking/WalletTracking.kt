package com.renretix.wallet.domain.tracking

import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.utils.payment.PaymentMethodUtils
import com.renretix.wallet.domain.entities.Wallet

/**
 * The wallet's state for the checkout and payment-method events: the screens set what the user
 * sees and picks, the events read the status and the stored balance.
 */
class WalletTracking(private val wallet: Wallet) {

    private var walletAvailable = false
    private var walletOptionShown = false
    private var useWalletBalance = false

    val paymentStatus: String
        get() = when {
            !walletAvailable -> STATUS_NOT_AVAILABLE
            useWalletBalance -> STATUS_SELECTED
            walletOptionShown -> STATUS_SHOWN
            else -> STATUS_AVAILABLE
        }

    /**
     * The balance last read from the wallet, or "(not set)" while the wallet is off or unread.
     */
    val balance: Any
        get() = wallet.getStoredBalance()?.availableBalance?.takeIf { walletAvailable } ?: PaymentMethodUtils.NOT_SET

    fun setWalletAvailable(walletAvailable: Boolean) {
        this.walletAvailable = walletAvailable
    }

    fun setWalletOptionShown(walletOptionShown: Boolean) {
        this.walletOptionShown = walletOptionShown
    }

    fun setUseWalletBalance(useWalletBalance: Boolean) {
        this.useWalletBalance = useWalletBalance
    }

    /**
     * Balance alone when an online method has no card (the balance pays it all), balance with the
     * method otherwise.
     */
    fun getCheckoutAction(paymentMethod: PaymentMethod?, creditCard: CreditCard?): String = when {
        !useWalletBalance -> ACTION_UNSELECTED
        paymentMethod?.isOnline != false && creditCard == null -> ACTION_BALANCE
        else -> ACTION_COMBINED
    }

    /**
     * "Balance,<method>" while the balance is used beside the method, else the method alone.
     */
    fun appendWalletSelectedPaymentMethod(paymentMethod: String): String =
        if (useWalletBalance) "${PaymentMethodUtils.BALANCE},$paymentMethod" else paymentMethod

    companion object {
        private const val STATUS_NOT_AVAILABLE = "not_available"
        private const val STATUS_AVAILABLE = "available"
        private const val STATUS_SHOWN = "shown"
        private const val STATUS_SELECTED = "selected"
        private const val ACTION_UNSELECTED = "wallet_unselected"
        private const val ACTION_BALANCE = "wallet_selected"
        private const val ACTION_COMBINED = "wallet_combined"
    }
}
