/*
 * Carries a currency symbol, a total amount and a nullable product count that defaults to 0.
 */
package com.renretix.models.cart.data

data class CartDataInformation(
    val currencySymbol: String,
    val totalAmount: Double,
    val quantityProduct: Int? = 0
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and it starts as
     * NO_CHANGE.
     */
    var brandedCampaign: BrandedCampaign = BrandedCampaign(BrandedCampaignState.NO_CHANGE)
}
