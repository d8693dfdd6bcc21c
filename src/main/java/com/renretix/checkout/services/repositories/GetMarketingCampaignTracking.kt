/*
 * Invoking an instance passes params unchanged to CheckoutRetrievers.getTrackingInfo and returns
 * its result.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.services.apiclient.CheckoutRetrievers

class GetMarketingCampaignTracking(private val checkoutRetrievers: CheckoutRetrievers) {
    suspend operator fun invoke(params: Map<String, String>) = checkoutRetrievers.getTrackingInfo(params)
}
