/*
 * On receiving CartInfo, this requests cost info from the manager. GetCartInfoCostForwarder then
 * reports both values to success in one call.
 */
package com.renretix.cart.service

import com.renretix.cart.service.contract.CartCostInfo
import com.renretix.cart.service.contract.CartInfo

private class GetCartInfoForwarder(
    private val manager: CartManager,
    private val success: (CartInfo?, CartCostInfo?) -> Unit,
) : (CartInfo?) -> Unit {
    override fun invoke(cartInfo: CartInfo?) {
        manager.getCartCostInfo(GetCartInfoCostForwarder(success, cartInfo))
    }
}
