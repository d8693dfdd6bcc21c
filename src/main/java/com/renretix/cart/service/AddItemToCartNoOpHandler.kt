/*
 * Success callback that receives a cart result and ignores it.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.models.GetCartResult

private object AddItemToCartNoOpHandler : (GetCartResult) -> Unit {
    override fun invoke(p1: GetCartResult) {}
}
