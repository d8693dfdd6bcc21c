/*
 * Success callback that receives a cart result and discards it.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.models.GetCartResult

private object RemoveItemFromCartNoOpSuccess : (GetCartResult) -> Unit {
    override fun invoke(p1: GetCartResult) {}
}
