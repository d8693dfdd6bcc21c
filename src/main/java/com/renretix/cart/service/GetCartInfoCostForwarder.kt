/*
 * Keeps a CartInfo fetched earlier and, when cost info arrives, calls success with both; either
 * may be null.
 */
package com.renretix.cart.service

import com.renretix.cart.service.contract.CartCostInfo
import com.renretix.cart.service.contract.CartInfo

internal class GetCartInfoCostForwarder(
    private val success: (CartInfo?, CartCostInfo?) -> Unit,
    private val cartInfo: CartInfo?,
) : (CartCostInfo?) -> Unit {
    override fun invoke(costInfo: CartCostInfo?) {
        success(cartInfo, costInfo)
    }
}
