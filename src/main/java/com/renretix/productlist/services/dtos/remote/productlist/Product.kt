/*
 * Holds one product that Gson reads from JSON. Each property binds to the JSON key named in its
 * SerializedName annotation.
 */
package com.renretix.productlist.services.dtos.remote.productlist

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson can use it, so
 * fields absent from the JSON keep these values, such as price 0.0.
 */
data class Product(
    @SerializedName("fromDate")
    val fromDate: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("hidesPrice")
    val hidesPrice: Boolean = false,
    @SerializedName("requiresAgeCheck")
    val requiresAgeCheck: Boolean = false,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("toDate")
    val toDate: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("applyDiscount")
    val applyDiscount: Boolean = false,
    @SerializedName("hasCustomPhoto")
    val hasCustomPhoto: Boolean = false
)
