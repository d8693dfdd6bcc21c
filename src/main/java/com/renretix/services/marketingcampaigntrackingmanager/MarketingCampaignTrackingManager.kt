package com.renretix.services.marketingcampaigntrackingmanager

import com.renretix.checkout.services.repositories.GetMarketingCampaignTracking
import com.renretix.commons.util.functions.launchTask
import com.renretix.services.tracking.TrackingConnectionManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Asks the server which campaign the install came from and stores it. The callback is told on the
 * main thread once the request ends, stored or not, so tracking never holds up the order.
 */
class MarketingCampaignTrackingManager(
    private val marketingCampaignTrackingHelper: MarketingCampaignTrackingHelper,
    private val trackingConnectionManager: TrackingConnectionManager
) : KoinComponent {

    private val getMarketingCampaignTracking: GetMarketingCampaignTracking by inject()

    fun retrieveAndStoreTrackingInformation(callback: MarketingCampaignTrackingCallback): Disposable {
        val job = launchTask(exceptionHandler = { launchTask { withContext(Dispatchers.Main) { callback.onSuccessStore() } } }) {
            val trackingResult = getMarketingCampaignTracking(marketingCampaignTrackingHelper.getMarketingParameters())
            marketingCampaignTrackingHelper.storeTrackingResult(trackingResult)
            withContext(Dispatchers.Main) { callback.onSuccessStore() }
        }
        return Disposables.fromAction { job.cancel() }
    }

    interface MarketingCampaignTrackingCallback {
        fun onSuccessStore()
    }
}
