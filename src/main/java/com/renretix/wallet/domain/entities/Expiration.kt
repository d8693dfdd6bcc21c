/*
 * Holds an amount expiring at a timestamp, with its itemized details.
 */
package com.renretix.wallet.domain.entities

data class Expiration(
        val timestamp: Long,
        val amount: Double,
        val details: List<ExpirationDetail>
)
