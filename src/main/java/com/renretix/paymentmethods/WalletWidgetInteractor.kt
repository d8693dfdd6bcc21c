/*
 * Declares the operations for driving a checkout PaymentMethodWidget's wallet switch, covering its
 * enabled and checked state.
 */
package com.renretix.paymentmethods

import com.renretix.wallet.delivery.checkout.PaymentMethodWidget

interface WalletWidgetInteractor {

    var paymentMethodWidget: PaymentMethodWidget

    fun enableWalletOption(isEnabled: Boolean)

    fun setSwitchCheck(isChecked: Boolean)

    fun setSwitchEnabled(isEnabled: Boolean)
}
