/*
 * Wraps an error callback and hands each Throwable straight to it, unchanged.
 */
package com.renretix.cart.service

private class CallPreOrderTimesServiceErrorForwarder(
    private val error: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        error(p1)
    }
}
