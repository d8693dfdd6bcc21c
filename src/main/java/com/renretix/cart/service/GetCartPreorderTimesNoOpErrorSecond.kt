/*
 * Error callback that accepts any Throwable and drops it without action.
 */
package com.renretix.cart.service

private object GetCartPreorderTimesNoOpErrorSecond : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
