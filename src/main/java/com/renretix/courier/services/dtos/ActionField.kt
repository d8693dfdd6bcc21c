/*
 * Holds an id, tax, shipping, revenue and coupon, with numeric fields defaulting to zero.
 */
package com.renretix.courier.services.dtos

import com.renretix.models.extensions.empty

data class ActionField(
    val id: Long = 0L,
    val tax: Double = 0.0,
    val shipping: Double = 0.0,
    val revenue: Double = 0.0,
    val coupon: String = String.empty()
)
