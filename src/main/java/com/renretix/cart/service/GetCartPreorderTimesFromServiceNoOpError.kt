/*
 * Error callback that accepts a Throwable and does nothing with it.
 */
package com.renretix.cart.service

private object GetCartPreorderTimesFromServiceNoOpError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
