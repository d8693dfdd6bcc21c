/*
 * Turns tracking calls from the courier web page into TrackingManager events, reporting any
 * failure instead of letting it reach the bridge.
 */
package com.renretix.courier.businesslogic.handlers.webtracking

import android.webkit.JavascriptInterface
import com.renretix.courier.businesslogic.tracking.MWebTrackingHandler
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.tracking.TrackingManager
import org.koin.core.KoinComponent

class CourierWebFormInterfaceImpl(
    private val webTrackingDataHandler: MWebTrackingHandler,
    private val reportHandler: ReportHandlerInterface
): CourierWebFormInterface, KoinComponent {
    @JavascriptInterface
    override fun logEvent(eventName: String, trackingDataJson: String) {
        try {
            // The event name comes from the parsed map's event entry, and every map entry, that
            // one included, becomes a property; without it nothing is sent.
            val trackingEventData = webTrackingDataHandler.getTrackingDataMap(trackingDataJson)
             (trackingEventData["event"])?.let {
                 trackedEvent->
                 TrackingManager.createEvent(trackedEvent.toString())
                     .addProperties(trackingEventData)
                     .send(true)
             }
        } catch (ex: Exception) {
            reportHandler.logExceptionHandler(ex)
        }
    }
}
