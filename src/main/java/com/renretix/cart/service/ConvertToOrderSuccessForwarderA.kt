/*
 * Relays each CartToOrderResult unchanged to the wrapped success callback and adds no logic of its
 * own.
 */
package com.renretix.cart.service

import com.renretix.models.results.CartToOrderResult

private class ConvertToOrderSuccessForwarderA(
    private val success: (CartToOrderResult) -> Unit
) : (CartToOrderResult) -> Unit {
    override fun invoke(result: CartToOrderResult) {
        success(result)
    }
}
