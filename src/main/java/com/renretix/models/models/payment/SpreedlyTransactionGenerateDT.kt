/*
 * Holds a key and raw card details; @JvmOverloads lets Java callers omit type, which defaults to
 * credit_card.
 */
package com.renretix.models.models.payment

data class SpreedlyTransactionGenerateDT @JvmOverloads constructor(
    val key: String,
    val fullName: String,
    val cardNumber: String,
    val verificationValue: String,
    val month: String,
    val year: String,
    val type: String = "credit_card"
)
