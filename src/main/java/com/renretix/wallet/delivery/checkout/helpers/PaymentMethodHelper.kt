/*
 * Builds the configuration for a payment-method bottom sheet from the shared PaymentState.
 * getBottomSheetConfig fills in the wallet section, a header, the card list with its preselected
 * card, and the action button, then bundles them with the caller's callbacks. getSelectedCardId
 * supplies the card to highlight in the card list.
 */
package com.renretix.wallet.delivery.checkout.helpers

import android.content.res.Resources
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.wallet.R
import com.renretix.wallet.domain.entities.Card
import com.renretix.wallet.domain.entities.PMBottomSheetConfiguration

class PaymentMethodHelper(private val paymentState: PaymentState) {

    // -1 when no card is selected, 0 when the selected card has no id
    private fun getSelectedCardId(): Long =
        if (this.paymentState.selectedCreditCard != null) {
            // A selected card whose id is null falls back to 0 rather than -1, so the sheet can
            // tell "no card chosen" apart from "chosen but unsaved".
            if (this.paymentState.selectedCreditCard?.id == null) 0L else this.paymentState.selectedCreditCard!!.id
        } else {
            -1L
        }

    fun getBottomSheetConfig(
        resources: Resources,
        newLogo: Boolean,
        cardsAndPromos: List<Pair<CreditCard, String?>>,
        onActionButtonClicked: (Card?, Boolean) -> Unit,
        onHide: () -> Unit,
        paymentMethod: PaymentMethod
    ): PMBottomSheetConfiguration {
        // The wallet section is left out entirely (null) when the wallet is disabled, so the sheet
        // shows no balance or toggle.
        val walletInfo = paymentState.paymentWalletData.let { wallet ->
            if (wallet.walletEnabled) {
                PMBottomSheetConfiguration.WalletInfo(
                    walletBalanceUsed = wallet.walletBalanceToUse,
                    walletBalanceRemaining = wallet.availableWalletBalance - paymentState.cartTotal,
                    toggleWalletSwitch = wallet.useWalletBalance,
                    newLogo = newLogo
                )
            } else {
                null
            }
        }

        val header = PMBottomSheetConfiguration.Header(
            title = resources.getString(R.string.payment_method_bottom_sheet_title_qr),
            subtitle = resources.getString(R.string.payment_method_bottom_sheet_subtitle),
        )

        val cardDisplayInfo = PMBottomSheetConfiguration.CardDisplay(
            cards = Card.fromCreditCardsAndPromos(cardsAndPromos),
            selectedCardId = getSelectedCardId(),
        )

        val button = PMBottomSheetConfiguration.ActionButton(
            label = resources.getString(R.string.payment_method_bottom_sheet_action_button),
            onClick = onActionButtonClicked::invoke,
        )

        return PMBottomSheetConfiguration(
            header = header,
            walletInfo = walletInfo,
            cardDisplay = cardDisplayInfo,
            actionButton = button,
            paymentMethod = paymentMethod,
            onHide = onHide::invoke,
        )
    }
}
