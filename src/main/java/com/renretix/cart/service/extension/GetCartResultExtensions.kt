/*
 * Reads the brand campaign discount from a cart result and converts the result to the older cart
 * model. Missing discount data falls back to empty strings, so neither free-delivery check
 * matches.
 */
package com.renretix.cart.service.extension

import com.renretix.cart.service.extension.CartExtension.toOldCartResult
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.models.results.BrandCampaignInformation

fun GetCartResult.safeBrandCampaignDiscountCode() = brandCampaignDiscount?.message?.code ?: ""

fun GetCartResult.safeBrandCampaignDiscountMessage() = brandCampaignDiscount?.message?.message ?: ""

/**
 * True only when the discount code is exactly "new".
 */
fun GetCartResult.applyFreeDelivery() =
    when (safeBrandCampaignDiscountCode()) {
        "new" -> true
        else -> false
    }

fun GetCartResult.removedFreeDelivery() =
    when (safeBrandCampaignDiscountCode()) {
        "removed" -> true
        else -> false
    }

/**
 * The converted result's brand information is always replaced, empty strings included.
 */
fun GetCartResult.asOldNetworkModelWithBrandInformation() =
    this.toOldCartResult().apply {
        brandCampaignInformation =
            BrandCampaignInformation(
                code = safeBrandCampaignDiscountCode(),
                message = safeBrandCampaignDiscountMessage()
            )
    }
