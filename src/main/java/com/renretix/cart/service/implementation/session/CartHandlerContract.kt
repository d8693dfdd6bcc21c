package com.renretix.cart.service.implementation.session

import com.renretix.models.models.shopping.Cart
import com.renretix.models.models.shopping.product.MenuProduct

/** The session cart: read it, and add, remove or update a product in it. */
interface CartHandlerContract {
    fun getCart(): Cart
    fun addCartItem(menuProduct: MenuProduct, isPickUp: Boolean): Cart
    fun removeCartItem(menuProduct: MenuProduct): Cart
    fun updateCartItem(menuProduct: MenuProduct): Cart
}
