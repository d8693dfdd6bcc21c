/*
 * Passes the Throwable and ConnectionError together, unchanged, to the wrapped two-argument error
 * callback.
 */
package com.renretix.cart.service

import com.renretix.models.errors.ConnectionError

private class RedeemVoucherErrorForwarder(
    private val error: (Throwable, ConnectionError) -> Unit
) : (Throwable, ConnectionError) -> Unit {
    override fun invoke(error: Throwable, connectionError: ConnectionError) {
        // The parameter named error shadows the property, so this is needed to call the property.
        this.error(error, connectionError)
    }
}
