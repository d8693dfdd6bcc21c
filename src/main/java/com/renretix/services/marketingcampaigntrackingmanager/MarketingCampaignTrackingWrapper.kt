/*
 * Builds a MarketingCampaignTrackingManager from a new helper and the provider's tracking
 * connection manager, and exposes only its call that retrieves and stores tracking information.
 */
package com.renretix.services.marketingcampaigntrackingmanager

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.services.tracking.TrackingConnectionManager
import io.reactivex.disposables.Disposable

class MarketingCampaignTrackingWrapper(managerProvider: ConnectionManagerProvider) {
    private val marketingCampaignTrackingHelper: MarketingCampaignTrackingHelper = MarketingCampaignTrackingHelperImpl()
    private val trackingConnectionManager: TrackingConnectionManager = managerProvider.trackingConnectionManager
    /**
     * The properties above are initialized in declaration order, so both are set before they are
     * passed here.
     */
    private val marketingCampaignTrackingManager = MarketingCampaignTrackingManager(
            marketingCampaignTrackingHelper,
            trackingConnectionManager
    )

    /**
     * Returns the manager's Disposable so the caller can cancel the call, while results reach the
     * callback.
     */
    fun retrieveAndStoreTrackingInformation(callback: MarketingCampaignTrackingManager.MarketingCampaignTrackingCallback): Disposable =
            marketingCampaignTrackingManager.retrieveAndStoreTrackingInformation(callback)

}
