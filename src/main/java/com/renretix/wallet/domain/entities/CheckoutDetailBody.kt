/*
 * Pairs a card BIN with a top-up amount as one value.
 */
package com.renretix.wallet.domain.entities

data class CheckoutDetailBody(
    val cardBin: String,
    val topUpAmount: Float
)
