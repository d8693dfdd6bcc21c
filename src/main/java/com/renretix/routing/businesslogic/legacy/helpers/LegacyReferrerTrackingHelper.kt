/*
 * Forwards referrer handling to TransitionLegacyReferrerTrackingHelper. gtmTracking delegates
 * there and falls back to a new GTMTracking when that helper holds null. trackReferrerData records
 * a non-null referrer as the SEO referer and then clears the event log unless the app is the demo
 * flavor.
 */
package com.renretix.routing.businesslogic.legacy.helpers

import android.net.Uri

import com.renretix.commons.properties.AppProperties
import com.renretix.models.log.EventLogRepository
import com.renretix.routing.businesslogic.legacy.TransitionLegacyReferrerTrackingHelper
import com.renretix.routing.businesslogic.legacy.entities.GTMTracking

@Deprecated("Used ONLY by Legacy deeplink handler implementation")
class LegacyReferrerTrackingHelper(
    private val eventLogRepository: EventLogRepository,
    private val appProperties: AppProperties,
    private val transitionLegacyReferrerTrackingHelper: TransitionLegacyReferrerTrackingHelper
) {
    var gtmTracking: GTMTracking
        @JvmName("getGTMTracking")
        get() = transitionLegacyReferrerTrackingHelper.gtmTracking ?: GTMTracking()
        @JvmName("setGTMTracking")
        set(tracking) {
            transitionLegacyReferrerTrackingHelper.gtmTracking = tracking
        }

    fun setSEOReferer(referrerUri: Uri) {
        transitionLegacyReferrerTrackingHelper.setSEOReferer(referrerUri)
    }

    fun trackReferrerData(referrerUri: Uri?) {
        // Any exception thrown while recording the referrer is printed and swallowed, so the log
        // clearing below still runs.
        try {
            if (referrerUri != null) {
                setSEOReferer(referrerUri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!appProperties.isDemoFlavor()) eventLogRepository.clearData()
    }
}
