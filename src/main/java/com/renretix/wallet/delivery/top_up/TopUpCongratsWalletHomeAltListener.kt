/*
 * Click handler that opens the wallet home with clear-top, passing false as the second argument.
 * The non-alt listener differs only by passing true.
 */
package com.renretix.wallet.delivery.top_up

internal class TopUpCongratsWalletHomeAltListener(
    private val activity: TopUpCongratsActivity
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        com.renretix.wallet.infrastructure.WalletNavigation.goToWalletHomeActivity(
            activity,
            false,
            // Intent.FLAG_ACTIVITY_CLEAR_TOP
            67108864
        )
    }
}
