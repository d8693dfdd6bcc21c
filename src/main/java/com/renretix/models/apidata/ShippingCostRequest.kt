/*
 * Immutable request data, with only totalCost optional.
 */
package com.renretix.models.apidata

data class ShippingCostRequest @JvmOverloads constructor(
    val shopId: Long?,
    val point: String,
    val totalCost: Double? = null
)
