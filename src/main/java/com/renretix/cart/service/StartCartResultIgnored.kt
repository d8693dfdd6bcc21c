package com.renretix.cart.service

/**
 * Result callback for starting a cart that accepts any value and does nothing.
 */
object StartCartResultIgnored : (Any) -> Unit {
    override fun invoke(it: Any) {}
}
