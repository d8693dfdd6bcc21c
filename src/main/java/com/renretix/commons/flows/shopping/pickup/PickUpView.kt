/*
 * Shows pick-up payment warning dialogs; only the delivery-payment one takes an onContinue
 * callback.
 */
package com.renretix.commons.flows.shopping.pickup

import androidx.fragment.app.FragmentManager

interface PickUpView {
    fun showWarningDeliveryPaymentDialog(supportFragmentManager: FragmentManager, onContinue: () -> Unit)

    fun showWarningOnlinePaymentDialog(supportFragmentManager: FragmentManager)
}
