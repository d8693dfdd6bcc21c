/*
 * Relays each ConnectionError unchanged to the held error callback, behaving the same as
 * ConvertToOrderErrorForwarderA.
 */
package com.renretix.cart.service

import com.renretix.models.errors.ConnectionError

private class ConvertToOrderErrorForwarderB(
    private val error: (ConnectionError) -> Unit
) : (ConnectionError) -> Unit {
    override fun invoke(connectionError: ConnectionError) {
        error(connectionError)
    }
}
