package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

/**
 * The order's payment as the order status service sends it.
 */
data class Payment(
    val id: Long = 0,

    val online: Boolean = false,

    val amount: Double = 0.0,

    val description: String = String.empty()
)
