/*
 * Error callback that takes a Throwable and silently drops it.
 */
package com.renretix.cart.service

private object CallPreOrderTimesServiceNoOpError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
