package com.renretix.paymentui.commons

import android.app.Activity

/**
 * Opens the screen where the user picks how to pay.
 */
interface PaymentChooserFlow {
    fun goToPaymentChooserActivity(activity: Activity)
}
