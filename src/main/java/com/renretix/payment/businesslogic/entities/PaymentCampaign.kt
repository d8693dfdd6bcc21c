/*
 * Groups a Cart and a Delivery charge under a single Long id.
 */
package com.renretix.payment.businesslogic.entities

data class PaymentCampaign(
    val cart: Cart,
    val delivery: Delivery,
    val id: Long
)
