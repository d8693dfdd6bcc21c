/*
 * Forwards wallet-balance errors unchanged to the callback given at construction.
 */
package com.renretix.cart.service

class CartWalletBalanceErrorHandler(
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onError(error)
}
