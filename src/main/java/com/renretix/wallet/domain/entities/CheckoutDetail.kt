/*
 * Holds top-up checkout totals; the promo amount may be absent.
 */
package com.renretix.wallet.domain.entities

data class CheckoutDetail(
    val topUpTotalAmount: Float,
    val topUpPromoAmount: Float?,
    val totalBalance: Float
)
