/*
 * Submits cart order data and reports the outcome through one of two callbacks: success with a
 * CartToOrderResult, or error with a ConnectionError.
 */
package com.renretix.cart.service.order

import com.renretix.cart.service.repository.models.CartOrderData
import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.CartToOrderResult

/** Turns the cart into an order. */
interface OrderContract {
    fun completeOrder(
        cartOrderData: CartOrderData,
        success: (CartToOrderResult) -> Unit,
        error: (ConnectionError) -> Unit
    )
}
