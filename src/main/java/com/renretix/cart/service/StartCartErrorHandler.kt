/*
 * Forwards a start-cart error together with its ConnectionError, unchanged, to the two-argument
 * callback given at construction.
 */
package com.renretix.cart.service

import com.renretix.models.errors.ConnectionError

internal class StartCartErrorHandler(private val onError: (Throwable, ConnectionError) -> Unit) : (Throwable, ConnectionError) -> Unit {
    override fun invoke(error: Throwable, connectionError: ConnectionError) = onError(error, connectionError)
}
