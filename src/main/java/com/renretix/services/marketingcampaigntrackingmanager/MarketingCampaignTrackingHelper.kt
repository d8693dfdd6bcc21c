package com.renretix.services.marketingcampaigntrackingmanager

import com.renretix.models.tracking.TrackingResult
import com.renretix.utils.Preferences

/**
 * Reads the install referrer's campaign parameters and keeps the campaign that the server
 * resolves from them.
 */
interface MarketingCampaignTrackingHelper {
    fun getMarketingParameters(): Map<String, String>
    fun storeTrackingResult(trackingResult: TrackingResult)
}

class MarketingCampaignTrackingHelperImpl : MarketingCampaignTrackingHelper {

    /**
     * The query of the stored referrer as key/value pairs; pairs without '=' are skipped.
     */
    override fun getMarketingParameters(): Map<String, String> {
        val referrer = Preferences.referrer.orEmpty()
        if (referrer.isEmpty()) return emptyMap()
        val query = referrer.split("?").let { if (it.size > 1) it[1] else it[0] }
        return query.split("&").map { it.split("=", limit = 2) }.filter { it.size > 1 }.associate { it[0] to it[1] }
    }

    /**
     * Once stored, the state leaves "broadcast", so later orders skip the request.
     */
    override fun storeTrackingResult(trackingResult: TrackingResult) {
        Preferences.trackingObject = trackingResult
        Preferences.lastTrackingState = TRACKING_SET
    }

    companion object {
        const val TRACKING_SET = "tracking"
    }
}
