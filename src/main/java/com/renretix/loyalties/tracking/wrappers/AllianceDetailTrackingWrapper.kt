package com.renretix.loyalties.tracking.wrappers

import com.renretix.models.enums.Origin
import com.renretix.models.models.loyalty.LoyaltyBenefit
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.SearchRestaurantsResult

interface AllianceDetailTrackingWrapper {
    fun trackShopClicked(shop: Shop, position: Int, coordinates: String)
    /**
     * pendingOrders defaults to an empty list, so callers with no pending rewards can omit it.
     */
    fun trackSubscriptionDetailLoaded(
        searchInfo: SearchRestaurantsResult,
        programId: String?,
        pendingOrders: List<LoyaltyBenefit> = arrayListOf(),
        origin: Origin
    )

    fun trackPendingRewardClicked(loyaltyMiles: LoyaltyBenefit, position: Int)
}
