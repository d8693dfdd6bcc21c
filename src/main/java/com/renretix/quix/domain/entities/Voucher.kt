/*
 * Pairs a campaign code with a required validity flag and Discount.
 */
package com.renretix.quix.domain.entities

import com.renretix.models.extensions.empty

data class Voucher(
    val campaignCode: String = String.empty(),
    val valid: Boolean,
    val discount: Discount
)
