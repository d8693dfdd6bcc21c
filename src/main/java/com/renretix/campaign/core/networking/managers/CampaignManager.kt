/*
 * Fetches a campaign's details by id through the repository and passes either the result or the
 * connection error to a single optional listener.
 */
package com.renretix.campaign.core.networking.managers

import com.renretix.campaign.core.networking.repositories.CampaignRepository
import com.renretix.campaign.models.results.CampaignDetailResult
import com.renretix.models.errors.ConnectionError

/**
 * Loads campaign details through [CampaignRepository] and forwards the result to [campaignListener].
 */
class CampaignManager(private val campaignRepository: CampaignRepository) {
    /**
     * The listener is read when the callback runs, not when the request starts, so if it is null
     * by then the result is dropped.
     */
    var campaignListener: Listener? = null

    fun getCampaignDetail(campaignId: Long) {
        // The throwable and the response-received flag from the error callback are not forwarded
        // to the listener.
        campaignRepository.getCampaignDetail(
            campaignId = campaignId,
            success = { response ->
                campaignListener?.onCampaignDetailLoaded(response)
            }, error = { _, connectionError, _ ->
                campaignListener?.onCampaignDetailFailed(connectionError)
            }
        )
    }

    /**
     * Receives the outcome of [getCampaignDetail].
     */
    interface Listener {
        fun onCampaignDetailLoaded(responseValue: CampaignDetailResult)
        fun onCampaignDetailFailed(connectionError: ConnectionError)
    }
}
