/*
 * Holds a product id, quantity and success flag; the id defaults to -1.
 */
package com.renretix.detail.entities.domain

data class ProductTransaction(val productId: Long = -1, val quantity: Int = 0, val success: Boolean)
