/*
 * Declares the web-callable logEvent method, which takes an event name and JSON tracking data, and
 * tags this interface AnalyticsWebInterface.
 */
package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

interface TrackingJavaWebInterface : JavaWebInterface {

    @JavascriptInterface
    fun logEvent(eventName: String, trackingDataJson: String)

    override fun getTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "AnalyticsWebInterface"
    }
}
