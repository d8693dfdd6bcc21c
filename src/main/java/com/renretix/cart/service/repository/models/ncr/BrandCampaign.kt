/*
 * Result of a brand campaign check: applied or removed with a message, or unchanged.
 */
package com.renretix.cart.service.repository.models.ncr

sealed class BrandCampaign {
    data class Apply(val message: String) : BrandCampaign()
    data class Removed(val message: String) : BrandCampaign()
    object NotChange : BrandCampaign()
}
