/*
 * Gson model of one restaurant; delivery_time may be null, and implementing Serializable lets
 * instances go through Java serialization.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantResult(
        @SerializedName("id")
        val id: Long,

        @SerializedName("name")
        val name: String,

        @SerializedName("logo")
        val logo: String,

        @SerializedName("delivery_time")
        val deliveryTime: DeliveryTimeResult?,

        @SerializedName("discount")
        val discount: Double
) : Serializable
