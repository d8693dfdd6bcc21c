/*
 * Applies a successful item update to the cart session and checkout state, then hands the
 * unchanged result to success.
 */
package com.renretix.cart.service

import com.renretix.cart.service.extension.CartExtension.toOldCartResult
import com.renretix.cart.service.extension.CartExtension
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.models.models.shopping.product.MenuProduct

@Suppress("LongParameterList")
internal class UpdateItemInCartResultHandler(
    private val product: MenuProduct,
    private val manager: CartManager,
    private val cartItemData: CartItemData,
    private val success: (GetCartResult) -> Unit,
    private val error: (Throwable) -> Unit
) : (GetCartResult) -> Unit {
    override fun invoke(result: GetCartResult) {
        manager.cartSessionHandler.updateCartItem(product)
        manager.checkoutStateRepository.setCartResult(result.toOldCartResult())
        // Called last, so listeners see both earlier updates in place; if either earlier call
        // throws, success never runs.
        success(result)
    }
}
