/*
 * Contract for the single JavaScript-callable method the courier web form uses to report tracking
 * events.
 */
package com.renretix.courier.businesslogic.handlers.webtracking

import android.webkit.JavascriptInterface

interface CourierWebFormInterface {
    companion object {
        const val TAG = "CourierWebFormInterface"
    }

    @JavascriptInterface
    fun logEvent(eventName: String, trackingDataJson: String)
}
