/*
 * Groups the user's cards, the default card id, optional promo text and suggested amounts.
 */
package com.renretix.wallet.domain.entities

data class PaymentMethodsResult(
    val paymentMethodId: Int,
    val promoText: String?,
    val defaultCard: Long,
    val userCards: List<Card>,
    val suggestedAmounts: List<Int>,
)
