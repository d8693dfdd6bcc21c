/*
 * Hands payment-method errors unchanged to the callback passed at construction.
 */
package com.renretix.cart.service

internal class CartPaymentMethodErrorHandler(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onError(error)
}
