/*
 * Builds the header name/value pairs attached to requests from several sources: the session token,
 * app properties, report-handler trace ids, stored preferences, the Perseus library and a
 * per-instance timestamp. getMap builds a new map on each call, and WebHeaderAttachingImpl copies
 * its entries onto WebView or OkHttp requests.
 */
package com.renretix.servicecore.internal.interceptors.header

import android.content.Context
import com.taltedex.perseus.PerseusApp
import com.taltedex.perseus.PerseusRandomIdGenerator
import com.renretix.commons.properties.AppProperties
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.localstorage.Preferences
import java.util.Locale
import java.util.UUID

/**
 * Internal Class used to add the params used in the header of the requests.
 */
internal class ParamsHeaderInterceptor(
    private val session: ServiceProperties,
    private val appProperties: AppProperties,
    private val reportHandler: ReportHandlerInterface,
    private val context: Context,
    private val preferences: Preferences,
    private val timeStampHeader: TimeStampHeader
) {

    private fun getGlobalEntityId(): String {
        // Any platform other than "peya" or "app24" falls back to the "DO" prefix.
        val entity = when (appProperties.getAppPlatform().platform) {
            "peya" -> "PY"
            "app24" -> "AP"
            else -> "DO"
        }
        // For platform "app24" and country code "AR" this yields "AP_ar". A null country code is
        // interpolated as the text "null".
        return "${entity}_${preferences.countryCode?.toLowerCase(Locale.getDefault())}"
    }

    fun getMap(): Map<String, String?> {
        // Values may be null because several sources return nullable strings.
        val map: MutableMap<String, String?> = mutableMapOf<String, String?>().apply {
            put("Authorization", session.getApiToken())
            put("Content-Type", "application/json; charset=utf-8")
            put("Peya-App-Version", appProperties.getVersionName())
            // The timestamp is fixed for the lifetime of the TimeStampHeader instance, so it is
            // the same on every call.
            put("Peya-Session-Timestamp", timeStampHeader.getTimeStamp())
            put("Peya-App-Platform", appProperties.appParamId())
            put("X-Trace-ID", reportHandler.getXTraceId())
            // This carries the same report-handler value as X-Trace-ID.
            put("Peya-Session-ID", reportHandler.getXTraceId())
            // This is regenerated on every getMap call, as is the Hitmatch id below.
            put("Peya-Trace-ID", UUID.randomUUID().toString())
            put("Peya-WhiteLabel-ID", context.packageName)
            put("User-Agent", appProperties.getSolidityFlavor())
            put("Peya-Device-ID", appProperties.getDeviceId())
            put("Peya-Global-Entity-ID", getGlobalEntityId())
            put("Origin", appProperties.getAppName())
            put("Peya-Perseus-Session-ID", PerseusApp.getSessionId())
            put("Peya-Perseus-Client-ID", PerseusApp.getClientId())
            put("Peya-Perseus-Hitmatch-ID", PerseusRandomIdGenerator.createUniqueIdentifier())
        }
        return map
    }
}
