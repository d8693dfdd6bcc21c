/*
 * Relays each CartToOrderResult unchanged to the held success callback, the same as
 * ConvertToOrderSuccessForwarderA.
 */
package com.renretix.cart.service

import com.renretix.models.results.CartToOrderResult

private class ConvertToOrderSuccessForwarderB(
    private val success: (CartToOrderResult) -> Unit
) : (CartToOrderResult) -> Unit {
    override fun invoke(result: CartToOrderResult) {
        success(result)
    }
}
