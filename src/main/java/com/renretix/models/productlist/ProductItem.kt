/*
 * Pairs a shop id with a product id to identify one listed product.
 */
package com.renretix.models.productlist

data class ProductItem(
    val shopId: Long,
    val productId: Long
)
