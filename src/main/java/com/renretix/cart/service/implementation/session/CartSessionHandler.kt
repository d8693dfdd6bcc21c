/*
 * Edits the session's cart in place and hands back that same cart object after each change. Remove
 * and update find products by guid, act only on the first match and leave the cart unchanged when
 * there is none.
 */
package com.renretix.cart.service.implementation.session

import com.renretix.models.models.Session
import com.renretix.models.models.shopping.Cart
import com.renretix.models.models.shopping.product.MenuProduct

class CartSessionHandler(
    private val session: Session,
    val cartProductInfo: CartProductInfo
) : CartHandlerContract {

    override fun getCart(): Cart = session.cart

    override fun addCartItem(menuProduct: MenuProduct, isPickUp: Boolean): Cart {
        // Duplicate handling is left entirely to Cart.add.
        getCart().add(menuProduct, isPickUp)
        return getCart()
    }

    override fun removeCartItem(menuProduct: MenuProduct): Cart {
        val productToDeleteIndex = getCart().products.indexOfFirst {
            it.guid == menuProduct.guid
        }

        if (productToDeleteIndex > -1) {
            getCart().products.removeAt(productToDeleteIndex)
        }
        return getCart()
    }

    override fun updateCartItem(menuProduct: MenuProduct): Cart {
        val productToUpdateIndex = getCart().products.indexOfFirst {
            it.guid == menuProduct.guid
        }

        if (productToUpdateIndex > -1) {
            // Replaces the entry at the same position, so product order is kept.
            getCart().products[productToUpdateIndex] = menuProduct
        }
        return getCart()
    }
}
