/*
 * Passes delivery time block errors straight to the supplied onError callback.
 */
package com.renretix.cart.service

internal class CartDeliveryTimeBlockErrorHandler(val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onError(error)
}
