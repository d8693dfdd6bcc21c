/*
 * Forwards delivery-info errors unchanged to the callback given at construction.
 */
package com.renretix.cart.service

internal class CartDeliveryInfoErrorHandler(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onError(error)
}
