/*
 * Gson model of a delivery time estimate: a description plus a minute range.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

/**
 * Deprecated at warning level only; both minute bounds default to zero.
 */
@Deprecated("use model from cart-service module", level = DeprecationLevel.WARNING)
data class DeliveryTimeResult(
    @SerializedName("description") val description: String,
    @SerializedName("minMinutes") val minMinutes: Int = 0,
    @SerializedName("maxMinutes") val maxMinutes: Int = 0
) : WSResult()
