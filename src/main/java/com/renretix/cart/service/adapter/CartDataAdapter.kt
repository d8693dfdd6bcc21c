package com.renretix.cart.service.adapter

import com.renretix.cart.service.repository.models.CartItemData

/** Turns one kind of product line into the cart's CartItemData. */
interface CartDataAdapter<T> {
    fun transformToCartDataItem(item: T): CartItemData
}
