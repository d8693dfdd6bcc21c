/*
 * Records a product id with a quantity and a success flag, compared by value.
 */
package com.renretix.models.cart.data

data class ProductAddInfo(val id: Long, val quantity: Int, val success: Boolean)
