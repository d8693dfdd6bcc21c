package com.renretix.cart.service

/**
 * Error callback for removing an item that discards any error it receives.
 */
object RemoveItemFromCartErrorIgnored : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
