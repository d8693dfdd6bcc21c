/*
 * Wraps pre-order time windows, read from the key preordertimes, plus a limit flag that defaults
 * to false.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class PreOrderTimeResponse(
    @SerializedName("preordertimes") val prOrderTimes: List<PrOrderTimesItem>? = listOf(),
    @SerializedName("preorderLimitEnabled") val preOrderLimitEnabled: Boolean = false
)
