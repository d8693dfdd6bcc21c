/*
 * Relays each ConnectionError unchanged to the wrapped error callback and adds no handling of its
 * own.
 */
package com.renretix.cart.service

import com.renretix.models.errors.ConnectionError

private class ConvertToOrderErrorForwarderA(
    private val error: (ConnectionError) -> Unit
) : (ConnectionError) -> Unit {
    override fun invoke(connectionError: ConnectionError) {
        error(connectionError)
    }
}
