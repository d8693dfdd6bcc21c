package com.renretix.shopdetail

import com.renretix.cart.service.contract.CartInfo
import com.renretix.models.models.shopping.Shop

/**
 * Lambda that copies the delivery time from cart info into the selected shop, if any.
 */
internal class ShopDetailCartInfoUpdater(
    private val selectedShop: Shop?
) : Function1<CartInfo?, Unit> {

    /**
     * Without a selected shop nothing changes; a null cart info clears the delivery time.
     */
    override fun invoke(cartInfo: CartInfo?) {
        selectedShop?.deliveryTime = cartInfo?.deliveryTime()
    }
}
