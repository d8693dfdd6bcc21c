package com.renretix.models.cart.data

/**
 * What the cart's last change did to the branded campaign: applied it, removed it or left it.
 */
enum class BrandedCampaignState {
    APPLY,
    REMOVE,
    NO_CHANGE
}
