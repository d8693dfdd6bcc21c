/*
 * Gson model of the partner behind a card: a nullable delivery time range in minutes, discount, id
 * and business type, and an Int opened value defaulting to 0.
 */
package com.renretix.productlist.services.dtos.remote.productlist

import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("deliveryTimeMinMinutes") val deliveryTimeMinMinutes: Int? = null,
    @SerializedName("deliveryTimeMaxMinutes") val deliveryTimeMaxMinutes: Int? = null,
    @SerializedName("discount") val discount: Int? = null,
    @SerializedName("opened") val opened: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val id: Long? = null,
    @SerializedName("businessType") val businessType: String? = null
)
