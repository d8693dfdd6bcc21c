/*
 * Groups two compile-time string constants, an error code and a flag key.
 */
package com.renretix.checkout.ui.ordertimes

object CheckoutConstants {
    const val ERROR_ORDER_TIME_SLOT_FULL = "ERROR_ORDER_TIME_SLOT_FULL"
    const val FLAG_REST_CHK_ONLY_ONLINE_PAYMENT_METHODS = "and-rest-chk-onlyonlinepaymentsmethods"
}
