/*
 * Turns any error it receives into an IllegalStateException thrown to the caller.
 */
package com.renretix.cart.service

internal object CartJokerExpiredErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The new exception's message is the received error's toString() text.
        throw IllegalStateException(error.toString())
    }
}
