package com.renretix.models.models.shopping.shop

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "restaurantId" maps to shopId, and both ids default to 0L.
 */
data class ProductToProductList(@SerializedName("productId") val productId: Long = 0L, @SerializedName("restaurantId") val shopId: Long = 0L)
