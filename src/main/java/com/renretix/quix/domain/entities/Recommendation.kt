/*
 * Recommended products with a sorting value and an optional voucher campaign.
 */
package com.renretix.quix.domain.entities

import java.io.Serializable

data class Recommendation(
    val products: List<Product>,
    val sorting: String,
    val voucher: VoucherCampaign?
) : Serializable
