/*
 * Gson-mapped product with price, image, its restaurant and an applyDiscount flag; Gson sets
 * fields reflectively, so a missing key can leave a non-null property null.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class ProductResult(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("image")
    val image: String,
    @SerializedName("restaurant")
    val restaurant: RestaurantResult,
    @SerializedName("apply_discount")
    val applyDiscount: Boolean
) : Serializable
