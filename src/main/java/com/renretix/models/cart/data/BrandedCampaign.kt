/*
 * Pairs a branded campaign state with a message that defaults to String.empty().
 */
package com.renretix.models.cart.data

import com.renretix.models.extensions.empty

data class BrandedCampaign(
    val state: BrandedCampaignState,
    val message: String = String.empty()
)
