/*
 * WSResult subclass carrying a delivery-time description and a minute range whose two bounds
 * default to 0.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

data class DeliveryTimeResult(
    @SerializedName("description")
    val description: String,

    @SerializedName("minMinutes")
    val minMinutes: Int = 0,

    @SerializedName("maxMinutes")
    val maxMinutes: Int = 0
) : WSResult()
