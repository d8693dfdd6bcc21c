/*
 * Error callback that receives a Throwable and deliberately does nothing.
 */
package com.renretix.cart.service

private object GetPreOrderTimesNoOpError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
