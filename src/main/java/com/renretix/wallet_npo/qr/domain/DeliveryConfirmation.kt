/*
 * Pairs an order id with a secret string as one immutable value.
 */
package com.renretix.wallet_npo.qr.domain

data class DeliveryConfirmation(
    val orderId: String,
    val secret: String
)
