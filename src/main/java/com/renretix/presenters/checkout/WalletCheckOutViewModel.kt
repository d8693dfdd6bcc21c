/*
 * Turns wallet outcomes into navigation events with no payload: code 0 refreshes the wallet widget
 * and code 1 shows the balance error dialog.
 */
package com.renretix.presenters.checkout

import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel

class WalletCheckOutViewModel: BaseViewModel() {

    fun refreshWalletWidget() {
        navigation.value = NavigationEvent(REFRESH_WALLET_WIDGET, null)
    }

    fun showOnlinePaymentErrorDialog() {
        navigation.value = NavigationEvent(SHOW_WALLET_BALANCE_ERROR, null)
    }

    companion object {

        const val REFRESH_WALLET_WIDGET = 0
        const val SHOW_WALLET_BALANCE_ERROR = 1
    }

}
