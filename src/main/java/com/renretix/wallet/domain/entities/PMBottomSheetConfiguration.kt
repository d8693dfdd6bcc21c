/*
 * Bundles what a payment-method bottom sheet is built from: header texts, the card list with the
 * selected card id, optional wallet and action-button parts, and an optional onHide callback.
 */
package com.renretix.wallet.domain.entities

import com.renretix.models.models.payment.PaymentMethod

data class PMBottomSheetConfiguration(
    val header: Header,
    val cardDisplay: CardDisplay,
    val walletInfo: WalletInfo? = null,
    val actionButton: ActionButton? = null,
    val paymentMethod: PaymentMethod,
    val isTopUp: Boolean = false,
    val onHide: (() -> Unit)? = null,
) {
    data class Header(
        val title: String,
        val subtitle: String? = null,
        val promoText: String? = null,
    )

    data class CardDisplay(
        val cards: List<Card>,
        val selectedCardId: Long,
    )

    data class WalletInfo(
        val walletBalanceUsed: Double,
        val walletBalanceRemaining: Double,
        val toggleWalletSwitch: Boolean,
        val newLogo: Boolean,
    ) {
        /**
         * True whenever walletBalanceRemaining is zero or more, so 0.0 gives true and -5.0 gives
         * false.
         */
        val isFullyPaidWithWallet: Boolean
            get() = walletBalanceRemaining >= 0
    }

    data class ActionButton(
        val label: String,
        val onClick: (Card?, Boolean) -> Unit,
    )
}
