/*
 * Completes an order by converting the cart order data into a repository request and passing the
 * repository's result to success and its failures to error.
 */
package com.renretix.cart.service.order

import com.renretix.cart.service.extension.convertCartToOrder
import com.renretix.cart.service.repository.CartRepository
import com.renretix.cart.service.repository.models.CartOrderData
import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.CartToOrderResult

class ProcessOrder(private val cartRepository: CartRepository) : OrderContract {
    override fun completeOrder(
        cartOrderData: CartOrderData,
        success: (CartToOrderResult) -> Unit,
        error: (ConnectionError) -> Unit
    ) {
        // Of the three values the repository's failure callback receives, only the middle one, a
        // ConnectionError, reaches error; the other two are dropped.
        cartRepository.convertCartToOrder(
            cartOrderData.convertCartToOrder(),
            { ordenConverted ->
                success(ordenConverted)
            },
            { _, response, _ ->
                error.invoke(response)
            }
        )
    }
}
