/*
 * Gson-mapped, Serializable record pairing a product id with its original price.
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubsidizedProduct(
    @SerializedName("id")
    val id: Long,
    @SerializedName("originalPrice")
    val originalPrice: Double
) : Serializable
