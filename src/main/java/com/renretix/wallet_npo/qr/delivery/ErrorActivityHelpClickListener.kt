/*
 * Click listener for the error screen's help action. It opens the help chat for this order, using
 * a fixed origin and BOXES value, and then records a support tracking event.
 */
package com.renretix.wallet_npo.qr.delivery

import android.view.View

internal class ErrorActivityHelpClickListener(
    private val activity: ErrorActivity,
    private val orderId: Long
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.also {
            it.navigationUtils.gotoHelpChat(it, orderId, ORIGIN, BOXES)
            it.qrTracking.trackQrSupport()
        }
    }

    companion object {
        private const val ORIGIN = "qr-scanner"
        private const val BOXES = "alan"
    }
}
