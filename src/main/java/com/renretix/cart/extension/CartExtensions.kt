/*
 * Static helpers, callable from Java through @JvmStatic, that find a cashback reward and match UI
 * cart models to cart item data.
 */
package com.renretix.cart.extension

import com.renretix.cart.productlist.CartProductUiModel
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.cart.service.repository.models.RewardType
import com.renretix.models.results.Reward

object CartExtensions {

    /**
     * Compares each reward's type string with the CASHBACK enum name and returns the first match,
     * or null if none matches.
     */
    @JvmStatic
    fun getCashBackReward(rewards: ArrayList<Reward>): Reward? =
        rewards.firstOrNull { it.type == RewardType.CASHBACK.name }

    /**
     * Keeps, in cart order, each cart item whose product id and product guid both match some item
     * to remove; a cart item is added only once even when several items match it.
     */
    @JvmStatic
    fun guidsToRemove(itemsToRemove: List<CartProductUiModel>, itemsFromCart: List<CartItemData>): List<CartItemData> {
        val guidsToRemove = mutableListOf<CartItemData>()
        for (cartItem in itemsFromCart) {
            itemsToRemove.filter { it.cartItemProduct.productId == cartItem.productId && it.cartItemProduct.productGuid == cartItem.productGuid }
                .also {
                    if (it.isNotEmpty()) {
                        guidsToRemove.add(cartItem)
                    }
                }
        }
        return guidsToRemove
    }

    /**
     * Turns each UI model into its cartItemProduct, which serves as the CartItemData.
     */
    @JvmStatic
    fun List<CartProductUiModel>.mapToCartItemData(): List<CartItemData> = map { it.cartItemProduct }

}
