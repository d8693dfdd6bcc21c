/*
 * Keeps a process-wide registry of tracking events keyed by type string and routes sends, globals
 * and exceptions to a Sender installed by init. createEvent registers a new Event, and getEvent
 * reuses a stored one or creates it. send forwards data with the sendTracking and
 * perseusInitialized flags, then by default drops the event so the next getEvent starts fresh.
 * initializePerseus builds the Perseus config from injected app, user and location data, and the
 * update methods push later changes. Until init runs, every sender call is skipped and the globals
 * setters return null.
 */
package com.renretix.tracking

import android.app.Application
import android.util.Log

import com.taltedex.perseus.PerseusApp
import com.taltedex.perseus.PerseusExecutePolicy
import com.taltedex.perseus.PerseusParamsConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.tracking.core.Event
import com.renretix.tracking.core.Events
import com.renretix.tracking.core.Global
import com.renretix.tracking.googleanalytics.GoogleAnalyticsTrackingHelper
import com.renretix.tracking.internal.Sender

import kotlin.DeprecationLevel

import org.koin.core.KoinComponent
import org.koin.core.inject

@Suppress("MethodOverloading", "TooManyFunctions")
object TrackingManager : KoinComponent {

    private const val UA_ID_DEV = "UA-68934388-6"
    private const val UA_ID_LIVE = "UA-68934388-4"

    /**
     * Null until init, and every call through it uses ?., so those calls are skipped before then.
     */
    private var sender: Sender? = null
    /**
     * Holds one Event per type string; a later createEvent with the same type replaces the stored
     * one.
     */
    private val events: MutableMap<String, Event> = mutableMapOf()

    /**
     * Koin inject is lazy, so this and the two properties below resolve on first use and need Koin
     * started by then.
     */
    private val appProperties: AppProperties by inject()


    private val userProperties: UserProperties by inject()

    private val locationStateRepository: LocationDataRepository by inject()

    /**
     * Passed to each Sender.send; initialize may switch it off.
     */
    private var sendTracking = true

    private var perseusInitialized = false

    @JvmStatic
    fun isPerseusEnabled(): Boolean {
        return perseusInitialized
    }

    @Deprecated("Function deprecated, a String must be passed",
            replaceWith = ReplaceWith("createEvent(type : String)", "com.renretix.tracking.TrackingManager.createEvent"))
    @JvmStatic
    fun createEvent(type: Events): Event {
        return createEvent(type.value)
    }

    @JvmStatic
    fun createEvent(type: String): Event {
        // The new Event is stored before it is returned, so a following getEvent(type) gets this
        // same instance.
        return Event().type(type).also {
            events[type] = it
        }
    }

    @JvmStatic
    fun getEvent(type: String): Event {
        // Falls back to createEvent, so an unknown type is registered on the spot and the result
        // is never null.
        return events[type] ?: createEvent(type)
    }

    @JvmStatic
    fun setGlobal(type: Global, value: Any?): Unit? {
        // Returns null when no sender is set, otherwise the sender's Unit.
        return sender?.setGlobal(type, value)
    }

    internal fun removeIfExists(type: String) {
        events.remove(type)
    }

    fun clear() {
        events.clear()
    }

    fun count(): Int {
        return events.size
    }

    /**
     * Must run before send, setGlobal, setGlobals or logException have any effect; it also
     * initializes the Google Analytics helper.
     */
    internal fun init(sender: Sender, googleAnalyticsTrackingHelper: GoogleAnalyticsTrackingHelper) {
        TrackingManager.sender = sender
        googleAnalyticsTrackingHelper.init()
    }

    @JvmStatic
    fun initialize(sendTracking: Boolean = true) {
        TrackingManager.sendTracking = sendTracking
    }

    @JvmStatic
    fun setGlobals(vararg data: Pair<Global, Any?>): Unit? {
        return sender?.setGlobals(*data)
    }
    @JvmStatic
    fun updatePerseusAdjust(adjustId: String) {
        PerseusApp.setAdjustId(adjustId)
    }
    fun updatePerseusUserId() {
        try {
            val userId = userProperties.userId()
            // Does nothing while no user id is known; any failure, including a failed injection,
            // is only logged.
            userId?.let {
                PerseusApp.setUserId(it.toString())
            }
        } catch (e : Throwable){
            Log.d("Perseus Error","update perseus user id error - ${e.message}")
        }

    }
    fun updatePerseusCountryCode() {
        try {

            // Skips the Perseus call when the country code is null.
            locationStateRepository.countryCode?.let {
                PerseusApp.setCountryCode(it)
            }
        } catch (e : Throwable){
            Log.d("Perseus Error","update perseus country code  - ${e.message}")
        }
    }

    @JvmStatic
    fun initializePerseus(app: Application) {
        try {
            // Any Exception from the lookup becomes null, so setup continues with an empty
            // advertising id.
            val adsIdInfo = try {
                AdvertisingIdClient.getAdvertisingIdInfo(app)
            } catch (e: java.lang.Exception) {
                null
            }
            // Demo is checked first, so it wins over night; for example, scheme abc on the night
            // flavor gives the appId com.abc.beta.
            val extraName = if (appProperties.isDemoFlavor()) {
                ".staging"
            } else if (appProperties.isNightFlavor()) {
                ".beta"
            } else {
                ""
            }
            val appId = "com." + appProperties.getAppPlatform().internalDeeplinkScheme + extraName
            val appName = appProperties.getAppName()
            val versionName = appProperties.getVersionName()
            // Demo builds use the dev analytics id and all other builds the live one.
            val analyticsId = if (appProperties.isDemoFlavor()) UA_ID_DEV else UA_ID_LIVE
            // a missing id is an error here, only a failed lookup falls back to ""
            val advertisingId: String = if (adsIdInfo != null) adsIdInfo.id!! else ""
            val token = ""
            val platform = "renretix"
            val isOba = true
            val countryCode = locationStateRepository.countryCode.orEmpty()
            val userId = userProperties.userId()?.toString() ?: ""

            // The arguments are positional, so their order must match the PerseusParamsConfig
            // constructor.
            val config = PerseusParamsConfig(
                advertisingId,
                appId,
                appName,
                versionName,
                token,
                analyticsId,
                platform,
                isOba,
                countryCode,
                userId)
            PerseusApp.init(app.applicationContext, PerseusExecutePolicy.BATCH, config)

            // Reached only when every step above succeeds; otherwise the catch below logs the
            // error, this flag stays false, and send passes false on.
            perseusInitialized = true

        } catch (e: Throwable) {
            Log.d("Perseus Error","initialize perseus error - ${e.message}")
        }
    }

    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    @Deprecated(level = DeprecationLevel.WARNING,message = "Only for support not migrated GTMv4 events")
    fun logException(ex: Exception, event : String) {
        sender?.logException(event,ex)
    }

    @JvmStatic
    fun send(data: Map<String, Any?>, event: Events) {
        send(data, event.value)
    }

    @JvmStatic
    internal fun remove(event: String) {
        removeIfExists(event)
    }

    @JvmStatic
    internal fun send(data: Map<String, Any?>, event: String, remove: Boolean = true) {
        // Both flags are read at send time, so the latest initialize value and Perseus outcome
        // apply.
        sender?.send(event, data, sendTracking, perseusInitialized)

        // With remove true, the default, the stored Event for this type is dropped after sending;
        // pass false to keep it for later sends.
        if (remove) {
            removeIfExists(event)
        }
    }
}
