/*
 * Maps the checkout cart's brand-campaign discount into shared models and rounds amounts to two
 * places; getBrandCampaign both reads and writes the shared CartCostInfo.cachedCode, so its result
 * depends on earlier calls.
 */
package com.renretix.cart.service.extension

import com.renretix.cart.service.contract.CartCostInfo
import com.renretix.cart.service.repository.models.ncr.BrandCampaign
import com.renretix.models.cart.data.BrandedCampaign
import com.renretix.models.cart.data.BrandedCampaignState
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.default
import com.renretix.models.results.safeBrandCampaignDiscountCode
import com.renretix.models.results.safeBrandCampaignDiscountMessage

internal fun BrandCampaign.asSharedModel(): BrandedCampaign = when (this) {
    is BrandCampaign.Apply -> BrandedCampaign(BrandedCampaignState.APPLY, message)
    is BrandCampaign.Removed -> BrandedCampaign(BrandedCampaignState.REMOVE, message)
    BrandCampaign.NotChange -> BrandedCampaign(BrandedCampaignState.NO_CHANGE)
}

/**
 * Reports a campaign only when the code changes, so a second call for the same cart returns
 * NotChange.
 */
internal fun CheckoutStateRepository.getBrandCampaign(): BrandCampaign {
    val code = cartResult?.safeBrandCampaignDiscountCode()
    // Only report a change when the discount code differs from the cached one
    if (code == CartCostInfo.cachedCode) {
        return BrandCampaign.NotChange
    }
    // The cache is updated before the code is classified, so unknown codes are also remembered and
    // return NotChange.
    CartCostInfo.cachedCode = code
    val message = cartResult?.safeBrandCampaignDiscountMessage().orEmpty()
    return when (code) {
        "removed" -> BrandCampaign.Removed(message)
        "new" -> BrandCampaign.Apply(message)
        else -> BrandCampaign.NotChange
    }
}

/**
 * Rounds to two places, for example 3.456 becomes 345.6, rounds to 346, then 3.46; null falls back
 * to Double.default().
 */
internal fun Double?.toDoubleWithTwoDecimals(): Double {
    return this?.let {
        Math.round(it * 100.0) / 100.0
    } ?: Double.default()
}
