/*
 * Holds non-null Double values for bank, company and partner in a campaign discount.
 */
package com.renretix.payment.businesslogic.entities.campaigndiscount

data class AbsorbedBy(
    val bank: Double,
    val company: Double,
    val partner: Double,
)
