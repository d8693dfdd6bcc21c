/*
 * Pairs a shop id with a product id; equality compares both ids.
 */
package com.renretix.productlist.services.dtos.cache

data class ProductData(val shopId: Long, val productId: Long)
