/*
 * Routes both kinds of cart row sources, server cart items and locally held menu products, to the
 * adapter for that type, so callers get CartItemData from one object.
 */
package com.renretix.cart.service.adapter

import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.cart.service.repository.models.CartItemsResult
import com.renretix.models.models.shopping.product.MenuProduct

class CartAdapter(
    private val cartItemResultAdapter: CartItemResultAdapter,
    private val menuProductAdapter: MenuProductAdapter
) {

    fun adaptCartProduct(cartProduct: CartItemsResult): CartItemData {
        return cartItemResultAdapter.transformToCartDataItem(cartProduct)
    }

    fun adaptMenuProduct(menuProduct: MenuProduct): CartItemData {
        return menuProductAdapter.transformToCartDataItem(menuProduct)
    }

}
