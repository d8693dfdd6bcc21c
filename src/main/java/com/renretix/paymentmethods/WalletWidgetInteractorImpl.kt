/*
 * Forwards every call straight to the held PaymentMethodWidget. Since the widget is a var, it can
 * be swapped, and later calls go to the new one.
 */
package com.renretix.paymentmethods

import com.renretix.wallet.delivery.checkout.PaymentMethodWidget

class WalletWidgetInteractorImpl(paymentMethodWidget: PaymentMethodWidget) : WalletWidgetInteractor  {
    override var paymentMethodWidget: PaymentMethodWidget = paymentMethodWidget

    /**
     * This makes the same widget call as setSwitchEnabled.
     */
    override fun enableWalletOption(isEnabled: Boolean) {
        paymentMethodWidget.setSwitchEnabled(isEnabled)
    }

    override fun setSwitchCheck(isChecked: Boolean) {
        paymentMethodWidget.setSwitchCheck(isChecked)
    }

    override fun setSwitchEnabled(isEnabled: Boolean) {
        paymentMethodWidget.setSwitchEnabled(isEnabled)
    }
}
