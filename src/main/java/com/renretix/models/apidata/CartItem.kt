/*
 * Mutable cart line of quantity, price, name and sku, all nullable, defaulting null.
 */
package com.renretix.models.apidata

data class CartItem(
    var quantity: Int?= null,
    var price: Double?= null,
    var name: String?= null,
    var sku: Long?= null
)
