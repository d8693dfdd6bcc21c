/*
 * Immutable detailed status of one order: its steps, actions, amounts, origin and destination,
 * plus the related delivery time, payment, user and vendor.
 */
package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

/**
 * The four nested objects default to null, so readers must check them; lists start out empty and
 * strings take String.empty().
 */
data class OrderStatusResponse(
    val actions: List<Action> = arrayListOf(),
    val business: String = String.empty(),
    val code: String = String.empty(),
    val deliveryAt: DeliveryTime? = null,
    val destination: String = String.empty(),
    val id: Long = 0,
    val origin: String = String.empty(),
    val payment: Payment? = null,
    val state: String = String.empty(),
    val steps: List<Step> = arrayListOf(),
    val totalAmount: String = String.empty(),
    val type: String = String.empty(),
    val user: User? = null,
    val vendor: Vendor? = null
)
