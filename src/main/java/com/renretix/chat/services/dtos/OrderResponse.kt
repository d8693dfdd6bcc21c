/*
 * Order-status reply that mixes this package's actions and delivery time with Step, Payment and
 * Vendor from the orderstatus package.
 */
package com.renretix.chat.services.dtos

import com.renretix.models.extensions.empty
import com.renretix.orderstatus.services.dtos.Payment
import com.renretix.orderstatus.services.dtos.Step
import com.renretix.orderstatus.services.dtos.Vendor

/**
 * Lists and strings default to empty and id to 0, while delivery time, payment, user and vendor
 * may be null.
 */
data class OrderResponse(
    val actions: List<Action> = ArrayList(),
    val steps: List<Step> = ArrayList(),
    val type: String = String.empty(),
    val deliveryAt: DeliveryTime? = null,
    val business: String = String.empty(),
    val code: String = String.empty(),
    val payment: Payment? = null,
    val destination: String = String.empty(),
    val id: Long = 0L,
    val origin: String = String.empty(),
    val state: String = String.empty(),
    val user: User? = null,
    val vendor: Vendor? = null
)
