package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

import com.renretix.baseui.views.webview.managers.MapConverter
import com.renretix.tracking.TrackingManager

import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Forwards analytics events from the web to TrackingManager.
 */
class TrackingJavaWebImpl : TrackingJavaWebInterface, KoinComponent {
    private val mapConverter : MapConverter = get()

    /**
     * Sends an event with the properties parsed from the tracking data.
     * @param eventName is the name of the event
     * @param trackingDataJson represents details to track in JSON format
     */
    @JavascriptInterface
    override fun logEvent(eventName: String, trackingDataJson: String) {
        // Every entry of the map parsed from the JSON becomes a property of the event.
        mapConverter.getMap(trackingDataJson).let {
            TrackingManager.createEvent(eventName)
                .addProperties(it)
                .send(true)
        }
    }
}
