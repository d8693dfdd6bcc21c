/*
 * Runs a send-order step that may record marketing campaign tracking before calling goNext toward
 * step six. When the stored tracking state is "broadcast", it parses the saved referrer's query
 * into a map and passes that map to the tracking service. It stores any result it gets back. It
 * calls goNext once the task completes, whether or not the call succeeded.
 */
package com.renretix.checkout.businesslogic.handlers

import android.util.ArrayMap
import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.services.repositories.GetMarketingCampaignTracking
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.extensions.empty
import com.renretix.models.tracking.TrackingResult
import com.renretix.servicecore.internal.localstorage.Preferences
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepFive(stepSix: SendOrderStepSix) : SendOrderStep(),
    KoinComponent {
    private val getMarketingCampaignTracking: GetMarketingCampaignTracking by inject()
    private val preferences: Preferences by inject()

    init {
        nextStep = stepSix
    }

    // Parses the query parameters of the stored referrer into a key/value map.
    private fun getMarketingMap(): Map<String, String> {
        val map = ArrayMap<String, String>()
        (preferences.referrer ?: String.empty()).let { referrer ->
            if (referrer.isNotEmpty()) {
                val lastSection =
                    if (referrer.split("\\?".toRegex()).size > 1) referrer.split("\\?".toRegex())[1] else referrer.split(
                        "\\?".toRegex()
                    )[0]
                lastSection.split("&".toRegex()).forEach { pair ->
                    val value = pair.split("=", limit = 2)
                    // Pairs without '=' are skipped. "k=a=b" keeps "a=b" under "k".
                    if (value.size > 1) {
                        map[value[0]] = value[1]
                    }
                }
            }
        }
        return map
    }

    private fun invokeMarketingCampaignTracking() {
        var trackingResult: TrackingResult? = null
        launchTask(
            exceptionHandler = { },
            block = { trackingResult = getMarketingCampaignTracking.invoke(getMarketingMap()) }
        ).invokeOnCompletion {
            // The empty exception handler swallows failures, so trackingResult stays null and
            // neither preference changes.
            trackingResult?.let {
                preferences.trackingObject = it
                preferences.lastTrackingState = TRACKING_SET
            }
            goNext()
        }
    }

    override suspend fun isValid() {
        // The match is exact and case-sensitive, so "Broadcast" or a null state skips tracking.
        if (preferences.lastTrackingState.equals("broadcast", ignoreCase = false)) {
            invokeMarketingCampaignTracking()
        } else {
            goNext()
        }
    }

    companion object {
        const val TRACKING_SET = "tracking"
    }
}
