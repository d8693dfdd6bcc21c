package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson response model for a delivery time range in minutes.
 */
data class DeliveryTimeResult(
    @SerializedName("min_minutes")
    val minMinutes: Int,

    @SerializedName("max_minutes")
    val maxMinutes: Int
) : Serializable
