/*
 * Carries a stored card token and key; the verification value may be null but defaults to an empty
 * string.
 */
package com.renretix.models.models.payment

data class SpreedlyTransactionRecacheDT @JvmOverloads constructor(
    val cardToken: String,
    val key: String,
    val verificationValue: String? = "",
    val type: String = "credit_card"
)
