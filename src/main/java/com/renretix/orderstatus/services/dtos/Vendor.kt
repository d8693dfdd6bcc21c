package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

/**
 * The shop that takes the order.
 */
data class Vendor(
    val id: Long = 0,

    val name: String = String.empty(),

    val logo: String = String.empty(),

    val phones: List<String> = arrayListOf()
)
