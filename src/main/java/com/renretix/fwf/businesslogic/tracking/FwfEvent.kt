/*
 * Sends an A/B-testing tracking event for a flag result, but only when that result is marked as an
 * A/B test. Both public entry points pass the key, test flag, variation and an empty identifier to
 * the private sender. Any exception is logged under the abTesting name rather than thrown.
 */
package com.renretix.fwf.businesslogic.tracking

import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event

const val FWF_AB_TESTING = "abTesting"
const val AB_TESTING_CAMPAIGN = "abTestingCampaign"
const val AB_TESTING_VARIATION = "abTestingVariation"

fun trackFwfEvent(feature: FwfResult) {
    trackFwfEvent(feature.keyName, feature.isAbTest, feature.variation, String.empty())
}

/**
 * Without this name, both top-level functions would compile to the same JVM static method
 * signature taking an FwfResult.
 */
@JvmName("trackFwfResultEvent")
fun FwfResult.trackFwfEvent() = trackFwfEvent(this)

private fun trackFwfEvent(name: String, abTesting: Boolean, variation: String?, identifier: String) {
    if (abTesting) {
        try {
            abTestingEvent(name, abTesting, variation, identifier)
        } catch (e: Exception) {
            TrackingManager.logException(e, FWF_AB_TESTING)
        }
    }
}

private fun abTestingEvent(name: String, abTesting: Boolean, variation: String?, identifier: String) {
    val params = hashMapOf<String, String>()

    params[FWF_AB_TESTING] = abTesting.toString()
    params[AB_TESTING_CAMPAIGN] = name + identifier
    // A null variation is sent as the text "null".
    params[AB_TESTING_VARIATION] = variation.toString()

    TrackingManager.createEvent(FWF_AB_TESTING).addProperties(params).send()
}
