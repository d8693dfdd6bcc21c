/*
 * Android sender that builds each event's attribute map and logs it through Firebase Analytics.
 * The shared base class supplies the send flow. This class adds the platform data and does the
 * actual logging.
 */
package com.renretix.tracking.internal

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.TrackingGlobalProperties
import com.renretix.models.log.EventLogRepository
import com.renretix.tracking.services.TrackingValidationApiClient

@SuppressLint("StaticFieldLeak")
internal class SenderImpl(
        context: Context?,
        logger: EventLogRepository?,
        globals: Globals,
        appProperties: AppProperties,
        globalProperties: TrackingGlobalProperties,
        eventProvider: EventProvider,
        trackingValidationApiClient: TrackingValidationApiClient
) : SenderImplShared(context, logger, globals, appProperties, globalProperties, eventProvider, trackingValidationApiClient) {

    companion object {
        private const val SERVICE_PROVIDER = "GTM"
        private const val INSTALL_STORE = "com.android.vending"
    }

    /**
     * Copies the values into a new map and casts away nullability without a check. It then appends
     * the service provider, the install store and the Play Services status, adds the params from
     * addPerseusParams, and puts in the globals.
     */
    override fun getAttributeMap(values: Map<String, Any?>): Map<String, Any> {
        @Suppress("UNCHECKED_CAST")
        val map = (values.toMutableMap() as MutableMap<String, Any>)
                .appendPlatformSpecificData(SERVICE_PROVIDER, INSTALL_STORE, playServicesAvailableStr())
                .addPerseusParams()
        // putGlobals runs last, so its values are put into the map after the caller's values and
        // the platform data.
        putGlobals(map)

        return map
    }

    override fun executeSend(event: String, data: Bundle) {
        // When context is null, nothing is logged and no error is raised.
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(event, data)
        }
    }
}
