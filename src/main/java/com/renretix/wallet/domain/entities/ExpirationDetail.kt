/*
 * One typed, described line of an expiration, with its amount.
 */
package com.renretix.wallet.domain.entities

data class ExpirationDetail(
        val type: String,
        val description: String,
        val amount: Double
)
