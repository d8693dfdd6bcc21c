/*
 * Error callback for item updates that drops the error and returns Unit.
 */
package com.renretix.cart.service

object UpdateItemInCartErrorIgnored : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
