/*
 * Pairs a product id with a restaurant id.
 */
package com.renretix.launcher.businesslogic.entities

data class ProductIdentifier(val productId: Long, val restaurantId: Long)
