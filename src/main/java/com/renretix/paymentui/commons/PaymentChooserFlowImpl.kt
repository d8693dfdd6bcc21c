/*
 * Opens the payment chooser screen from any activity, using the intent from
 * PaymentChooserActivity.getIntent.
 */
package com.renretix.paymentui.commons

import android.app.Activity

import com.renretix.paymentui.view.activities.PaymentChooserActivity

class PaymentChooserFlowImpl : PaymentChooserFlow {
    override fun goToPaymentChooserActivity(activity: Activity) {
        activity.startActivity(PaymentChooserActivity.getIntent(activity))
    }
}
