/*
 * Shows the two pick-up payment warnings as dialogs built by the injected PickUpDialogManager.
 * Each dialog is shown on the caller's FragmentManager under its own constant tag.
 */
package com.renretix.shoplist.commons

import androidx.fragment.app.FragmentManager

import com.renretix.commons.flows.shopping.pickup.PickUpView
import com.renretix.shoplist.view.dialog.PickUpDialogManager

class PickUpViewImpl(private val dialogManager: PickUpDialogManager) : PickUpView {

    override fun showWarningDeliveryPaymentDialog(
        supportFragmentManager: FragmentManager,
        onContinue: () -> Unit
    ) {
        // The onContinue callback goes to the dialog manager, so the dialog it builds decides when
        // the callback runs.
        dialogManager
            .getDeliveryPaymentMessage(onContinue)
            .show(
                supportFragmentManager,
                TAG_PICKUP_NO_CASH_AVAILABLE_DIALOG
            )
    }

    override fun showWarningOnlinePaymentDialog(supportFragmentManager: FragmentManager) {
        dialogManager
            .getPickUpOnlinePaymentDialog()
            .show(
                supportFragmentManager,
                TAG_PICKUP_ONLY_ONLINE_PAYMENT_DIALOG
            )
    }

    /**
     * The tags name each dialog inside the FragmentManager, which lets the shown fragment be found
     * again by tag.
     */
    companion object {
        private const val TAG_PICKUP_NO_CASH_AVAILABLE_DIALOG = "tag_pickup_no_cash_available_dialog"
        private const val TAG_PICKUP_ONLY_ONLINE_PAYMENT_DIALOG = "tag_pickup_only_online_payment__dialog"
    }
}
