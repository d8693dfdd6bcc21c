/*
 * Request codes that tell apart activity results from card scanning and the gateway web view.
 */
package com.renretix.paymentui.utils

object PaymentActivityActions {
    const val CREDIT_CARD_SCAN_REQUEST = 200
    const val RETURN_FROM_GATEWAY_WEB_VIEW = 105
}
