package com.renretix.payment.businesslogic.entities

/**
 * The wallet part of a payment instrument: whether its balance is used and how much of it.
 */
data class Wallet(
    val enabled: Boolean,
    val amount: Double
)
