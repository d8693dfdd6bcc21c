/*
 * Optional caps on amount, count and frequency; each may be null.
 */
package com.renretix.payment.businesslogic.entities.campaigndiscount

data class Order(
    val cap_amount: Double?,
    val cap_count: Int?,
    val cap_frequency: String?
)
