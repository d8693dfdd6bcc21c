package com.renretix.orderstatus.services.dtos

/**
 * The user who placed the order.
 */
data class User(
    val id: Long = 0
)
