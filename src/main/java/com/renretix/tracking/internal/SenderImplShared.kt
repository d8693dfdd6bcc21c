/*
 * Routes tracking events to an analytics backend and an event provider, and keeps a debug-only log
 * of each event and exception. The String `send` chooses the path. In the demo flavor, a launched
 * task first validates the event with `trackingValidationApiClient` and waits for the answer. It
 * then dispatches through the subclass's `executeSend` and logs the validation result. Otherwise
 * `sendData` posts straight to FirebaseAnalytics. Subclasses supply `getAttributeMap` and
 * `executeSend`; global values live in the shared `Globals` through `setGlobal`/`setGlobals` and
 * are copied into outgoing maps by `putGlobals`.
 */
package com.renretix.tracking.internal

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.taltedex.perseus.PerseusApp
import com.taltedex.perseus.PerseusRandomIdGenerator
import com.google.firebase.analytics.FirebaseAnalytics
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.TrackingGlobalProperties
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import com.renretix.tracking.core.Events
import com.renretix.tracking.core.Global
import com.renretix.tracking.extensions.TAG
import com.renretix.tracking.extensions.replaceDots
import com.renretix.tracking.extensions.set
import com.renretix.tracking.services.TrackingValidationApiClient
import com.renretix.tracking.services.TrackingValidationResponse
import com.renretix.tracking.utils.PlayServicesCustomUtils
import org.koin.java.KoinJavaComponent
import java.util.Calendar

@SuppressLint("StaticFieldLeak")
internal abstract class SenderImplShared(
    internal val context: Context?,
    private val logger: EventLogRepository?,
    private val globals: Globals,
    private val appProperties: AppProperties,
    private val globalProperties: TrackingGlobalProperties,
    private val eventProvider: EventProvider,
    internal val trackingValidationApiClient: TrackingValidationApiClient
) : Sender {
    /**
     * Read once at construction from the app properties; while false, `log` and `logException`
     * neither save nor print anything.
     */
    private var debugging: Boolean = appProperties.isAppDebug()

    /**
     * Resolved lazily from Koin on first access, so the Koin graph must provide this type before
     * `playServicesAvailableStr` is first called.
     */
    private val playServicesCustomUtils: PlayServicesCustomUtils by KoinJavaComponent.inject(PlayServicesCustomUtils::class.java)

    /**
     * @see send
     */
    protected abstract fun executeSend(event: String, data: Bundle)

    /**
     * Both send paths call this before dispatch. Its output is what reaches FirebaseAnalytics,
     * `executeSend` and the log, while the event provider still receives the original data.
     */
    protected abstract fun getAttributeMap(values: Map<String, Any?>): Map<String, Any>

    /**
     * Add some patches on certain events
     * to the globals or obtain backup globals.
     */
    @Deprecated(message = "This should only be used as a contingency until all the squads migrate to use of globals")
    private fun addFakeGlobalsIfNeeded(dataMap: MutableMap<String, String>) {
        // Each fallback is written only when its key is absent, so globals already copied into the
        // map win; e.g. if the map already holds the user id key, `globalProperties.userId()` is
        // ignored.
        addIfNeeded(dataMap, Global.LOCATION_COUNTRY, globalProperties.locationCountry())
        addIfNeeded(dataMap, Global.LOCATION_CITY, globalProperties.locationCity())
        addIfNeeded(dataMap, Global.LOCATION_ADDRESS, globalProperties.locationAddress())

        addIfNeeded(dataMap, Global.LOCATION_LATITUDE, globalProperties.locationLatitude())
        addIfNeeded(dataMap, Global.LOCATION_LONGITUDE, globalProperties.locationLongitude())

        addIfNeeded(dataMap, Global.LOCATION_METHOD, globalProperties.locationMethod())

        addIfNeeded(dataMap, Global.USER_ID, globalProperties.userId())
        addIfNeeded(dataMap, Global.USER_LOGGED_IN, globalProperties.isUserSignedIn())
        addIfNeeded(dataMap, Global.DEVICE_ID, globalProperties.deviceId())
        addIfNeeded(dataMap, Global.DEVICE_ID_LEGACY, globalProperties.deviceIdLegacy())
    }

    /**
     * Keys by the Global's string value; an existing entry is never replaced, even if it holds an
     * empty string.
     */
    private fun addIfNeeded(dataMap: MutableMap<String, String>, g: Global, value: String) {
        if (!dataMap.containsKey(g.value)) {
            dataMap[g.value] = value
        }
    }

    /**
     * @param type Event type
     * @param data Event properties
     * @param validates Validation result, or null if the event was not validated
     * @param missing Parameter missing according to the taxonomy of the tracking schema
     * @param valid Parameter valid according to the taxonomy of the tracking schema
     * @param invalid Parameter invalid according to the taxonomy of the tracking schema
     * @param notValidated Parameter not validated according to the taxonomy of the tracking schema
     */
    internal fun log(
        type: String,
        data: Map<String, Any?>,
        validates: Boolean? = null,
        missing: List<String> = emptyList(),
        valid: List<String> = emptyList(),
        notValidated: List<String> = emptyList(),
        invalid: List<String> = emptyList()
    ) {
        // The timestamp is taken from the device clock when logging happens, not when the event
        // was created.
        if (debugging) {
            val date = Calendar.getInstance().time
            logger?.saveLog(
                EventData.createTrackingInstance(
                    type.replaceDots(),
                    date,
                    data,
                    validates,
                    missing,
                    invalid,
                    valid,
                    notValidated
                )
            )
            Log.i(TAG, "${type.replaceDots()}: $data")
        }
    }

    private fun sendData(type: String, data: Map<String, Any?>, sendTracking: Boolean) {
        // With a null context the whole send is skipped, including the debug log entry.
        context?.let {
            val attributeMap = getAttributeMap(data)
            val eventName = type.replaceDots()
            // When `sendTracking` is false nothing is dispatched, but the event is still logged
            // with the suffix " (fake sent)" so debugging shows what would have gone out.
            if (sendTracking) {
                FirebaseAnalytics.getInstance(it).logEvent(eventName, bundleOf(attributeMap))
                // The provider gets the raw type, not `eventName`, and the unconverted data.
                sendToEventProvider(type, data)
            }
            log(if (sendTracking) eventName else "$eventName (fake sent)", attributeMap)
        }
    }

    internal fun sendToEventProvider(type: String, data: Map<String, Any?>) {
        // Runs in a launched task so the caller does not wait; null values are dropped first, e.g.
        // {a=1, b=null} becomes {a=1}.
        launchTask {
            eventProvider.send(type, data.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
        }
    }

    protected fun MutableMap<String, Any>.addPerseusParams(): MutableMap<String, Any> {
        // A failure in any lookup is caught and logged at debug level. Keys assigned before the
        // failure stay in the map, so it can end up holding only some of the three identifiers.
        try {
            this["perseusHitMatchId"] = PerseusRandomIdGenerator.createUniqueIdentifier()
            this["perseusClientId"] = PerseusApp.getClientId()
            this["perseusSessionId"] = PerseusApp.getSessionId()
        } catch (t: Throwable) {
            Log.d("Perseus Error", "Could not load perseus params - ${t.message}")
        }
        return this
    }

    protected fun MutableMap<String, Any>.appendPlatformSpecificData(
        setupSource: String,
        installStore: String,
        gmsAvailable: String
    ): MutableMap<String, Any> {
        this["setupSource"] = setupSource
        this["installStore"] = installStore
        this["gmsAvailable"] = gmsAvailable
        return this
    }

    /**
     * Capacity is sized to the entry count; the `set` extension decides how each value type is
     * stored in the Bundle.
     */
    protected fun bundleOf(data: Map<String, Any?>): Bundle {
        return Bundle(data.size).apply {
            data.forEach { (key, value) -> set(key, value) }
        }
    }

    override fun logException(type: String, ex: Exception) {
        if (debugging) {
            val date = Calendar.getInstance().time
            logger?.saveLog(
                EventData.createExceptionInstance(type.replaceDots(), date, Log.getStackTraceString(ex))
            )
            Log.i(TAG, "${type.replaceDots()}: ${ex.message}")
        }
    }

    protected fun playServicesAvailableStr() =
        if (playServicesCustomUtils.isGooglePlayServicesAvailable(context)) {
            "true"
        } else {
            "false"
        }

    /**
     * Every global overwrites its key in `data`, using the Global's default when the value is
     * null, always stored as a String; then fallbacks fill only the keys still missing. The
     * returned map is the same object as `data`, mutated in place.
     */
    protected fun putGlobals(data: MutableMap<String, Any>): Map<String, String> {
        globals.globals.forEach { (k, v) ->
            data[k.value] = (v ?: k.defaultValue).toString()
        }
        addFakeGlobalsIfNeeded(data as MutableMap<String, String>)

        return data as Map<String, String>
    }

    override fun send(
        type: Events,
        data: Map<String, Any>,
        sendTracking: Boolean,
        autologException: Boolean
    ) {
        // With `autologException` the String overload runs inside a try, and any Exception it
        // throws is recorded by `logException` instead of propagating; otherwise exceptions reach
        // the caller.
        if (autologException) {
            try {
                this.send(type.value, data, sendTracking)
            } catch (ex: Exception) {
                logException(type.value, ex)
            }
        } else {
            this.send(type.value, data, sendTracking)
        }
    }

    override fun setGlobal(type: Global, value: Any?) {
        globals.setGlobal(type, value)
    }

    override fun setGlobals(vararg data: Pair<Global, Any?>) {
        globals.setGlobals(*data)
    }

    override fun send(type: String, data: Map<String, Any?>, sendTracking: Boolean) {
        // Only the demo flavor validates events; other flavors go straight to `sendData`.
        if (appProperties.isDemoFlavor()) {
            launchTask {
                val attributeMap = getAttributeMap(data)
                val eventName = type.replaceDots()
                var validationResponse: TrackingValidationResponse? = null
                // The inner task is joined, so `validationResponse` is assigned before the send
                // and the log below read it.
                launchTask {
                    val postParams: Map<String, String> = attributeMap.mapValues { it.value.toString() }
                    validationResponse =
                        trackingValidationApiClient.validateTrackingEvent(
                            eventName,
                            postParams
                        ).await()
                }.join()
                // Context is checked only after validation, so with a null context the validation
                // request still runs but nothing is sent or logged.
                context?.let {
                    if (sendTracking) {
                        // This path dispatches through the subclass's `executeSend`, whereas
                        // `sendData` calls FirebaseAnalytics directly.
                        executeSend(eventName, bundleOf(attributeMap))
                        sendToEventProvider(type, data)
                    }
                    // With no validation response, `validates` is null and all four parameter
                    // lists are empty.
                    log(
                        if (sendTracking) eventName else "$eventName (fake sent)",
                        attributeMap,
                        validationResponse?.valid,
                        validationResponse?.missingParams ?: emptyList(),
                        validationResponse?.validParams ?: emptyList(),
                        validationResponse?.noValidatedParams ?: emptyList(),
                        validationResponse?.invalidParams ?: emptyList()
                    )
                }
            }
        } else {
            sendData(type, data, sendTracking)
        }
    }

    override fun send(
        type: String,
        data: Map<String, Any?>,
        sendTracking: Boolean,
        autologException: Boolean
    ) {
        // Same wrapping as the `Events` overload, but takes the event type as a raw string.
        if (autologException) {
            try {
                this.send(type, data, sendTracking)
            } catch (ex: Exception) {
                logException(type, ex)
            }
        } else {
            this.send(type, data, sendTracking)
        }
    }
}
