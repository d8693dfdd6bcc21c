/*
 * Result callback for item updates that ignores the value and returns Unit.
 */
package com.renretix.cart.service

object UpdateItemInCartResultIgnored : (Any) -> Unit {
    override fun invoke(it: Any) =  Unit
}
