/*
 * Click handler that opens the wallet home through WalletNavigation with clear-top and true as the
 * second argument, the only difference from the alt listener.
 */
package com.renretix.wallet.delivery.top_up

internal class TopUpCongratsWalletHomeListener(
    private val activity: TopUpCongratsActivity
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        com.renretix.wallet.infrastructure.WalletNavigation.goToWalletHomeActivity(
            activity,
            true,
            // Intent.FLAG_ACTIVITY_CLEAR_TOP
            67108864
        )
    }
}
