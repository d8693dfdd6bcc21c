/*
 * Pairs card details with a Float amount for a top-up confirmation.
 */
package com.renretix.wallet.domain.entities

data class TopUpConfirmationBody(
    val cardInfo: CardInfo,
    val amount: Float,
)
