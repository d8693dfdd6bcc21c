/*
 * Error callback that takes a Throwable and silently ignores it.
 */
package com.renretix.cart.service

private object GetCartPreorderTimesNoOpError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
