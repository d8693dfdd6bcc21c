/*
 * Syncs the wallet balance with the cart service and reports the outcome through
 * WalletCheckOutViewModel. addNavigationObserver must run first because it sets the view model;
 * until then the refresh and error calls do nothing. On success the returned balances go back into
 * the shared payment state and the converted cart result into the checkout state before the widget
 * refresh, so the widget reads the updated values.
 */
package com.renretix.presenters.checkout

import com.renretix.cart.service.extension.CartExtension.toOldCartResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.cart.service.CartManager
import com.renretix.cart.service.extension.CartExtension
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import org.koin.core.KoinComponent

class WalletCheckOutManager(
    val checkoutStateRepository: CheckoutStateRepository,
    val paymentStateRepository: PaymentStateRepository,
    val cartManager: CartManager,
): KoinComponent {

    var walletCheckOutViewModel: WalletCheckOutViewModel? = null

    private fun showWalletBalanceErrorDialog() {
        walletCheckOutViewModel?.showOnlinePaymentErrorDialog()
    }

    fun addNavigationObserver(viewModel: WalletCheckOutViewModel, lifecycleOwner: LifecycleOwner, observer: Observer<NavigationEvent<*>>) {
        walletCheckOutViewModel = viewModel
        walletCheckOutViewModel?.navigation?.observe(lifecycleOwner, observer)
    }

    fun updateCartWalletBalance() {
        val paymentState = paymentStateRepository.paymentState
        // With the wallet disabled, no request is made and no event is emitted.
        if (paymentState.paymentWalletData.walletEnabled) {
            val walletAvailable = paymentState.paymentWalletData.availableWalletBalance
            cartManager.updateCartWalletBalance(walletAvailable, paymentState.paymentWalletData.useWalletBalance,
                { result ->
                    paymentState.paymentWalletData.availableWalletBalance = result!!.walletBalanceRemaining
                    paymentState.paymentWalletData.useWalletBalance = result.useWalletBalance
                    paymentState.paymentWalletData.walletBalanceToUse = result.walletBalanceToUse
                    checkoutStateRepository.setCartResult(result.toOldCartResult())
                    walletCheckOutViewModel?.refreshWalletWidget()
                },
                {
                    showWalletBalanceErrorDialog()
                }
            )
        }
    }
}
