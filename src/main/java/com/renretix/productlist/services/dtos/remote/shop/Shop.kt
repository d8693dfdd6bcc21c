/*
 * Gson model of a shop returned by the restaurants endpoint. The delivery time bounds in minutes
 * are strings defaulting to "0", unlike Partner's nullable Ints, so arithmetic on them needs a
 * parse first. Amounts are nullable Doubles, delivers and acceptsPreOrder are nullable Booleans,
 * and opened is an Int defaulting to 0.
 */
package com.renretix.productlist.services.dtos.remote.shop

import com.google.gson.annotations.SerializedName

data class Shop(
    @SerializedName("deliveryTime") val deliveryTime: String = "",
    @SerializedName("minDeliveryAmount") val minDeliveryAmount: Double? = null,
    @SerializedName("delivers") val delivers: Boolean? = null,
    @SerializedName("nextHourClose") val nextHourClose: String = "",
    @SerializedName("deliveryTimeMinMinutes") val deliveryTimeMinMinutes: String = "0",
    @SerializedName("deliveryTimeMaxMinutes") val deliveryTimeMaxMinutes: String = "0",
    @SerializedName("deliveryType") val deliveryType: String = "",
    @SerializedName("discount") val discount: Int? = null,
    @SerializedName("opened") val opened: Int = 0,
    @SerializedName("deliveryTimeId") val deliveryTimeId: Int? = null,
    @SerializedName("businessType") val businessType: String? = null,
    @SerializedName("nextHour") val nextHour: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("shippingAmount") val shippingAmount: Double? = null,
    @SerializedName("acceptsPreOrder") val acceptsPreOrder: Boolean? = null,
    @SerializedName("id") val id: Long? = null
)
