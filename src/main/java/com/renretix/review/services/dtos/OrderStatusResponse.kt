package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.orderstatus.services.dtos.DeliveryTime
import com.renretix.orderstatus.services.dtos.Step

/** The order as the order status service sends it to the review screens; any field may be absent. */
data class OrderStatusResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("business") val business: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("riderName") val riderName: String? = null,
    @SerializedName("totalAmount") val totalAmount: String? = null,
    @SerializedName("deliveryAt") val deliveryAt: DeliveryTime? = null,
    @SerializedName("payment") val payment: PaymentMethod? = null,
    @SerializedName("steps") val steps: List<Step>? = null,
    @SerializedName("vendor") val vendor: Vendor? = null
)
