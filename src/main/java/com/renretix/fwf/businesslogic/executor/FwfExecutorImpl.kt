/*
 * Resolves feature flags through the FunWithFlags SDK singleton and hands each result to the
 * caller as an FwfResult. A single-feature request goes from a public getFeature overload through
 * the private fwf, then getVariation, then the SDK. A batch request goes from getFeatures through
 * the builder-based fwf into two chained private getFeatures calls. Each response is converted,
 * delivered, optionally tracked, and, in debug builds, saved as EventData carrying a snapshot of
 * SDK user/config and app properties. AppProperties and EventLogRepository come from Koin and are
 * shared by every path.
 */
package com.renretix.fwf.businesslogic.executor

import android.os.Build
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.fwf.businesslogic.config.FwfContextAttributes
import com.renretix.fwf.businesslogic.entities.FwfFeature
import com.renretix.fwf.businesslogic.managers.MultiFwfBuilder
import com.renretix.fwf.businesslogic.tracking.trackFwfEvent
import com.renretix.fwf.extensions.toFwfResult
import com.renretix.models.fwf.FwfResult
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import fwfd.com.fwfsdk.FunWithFlags
import fwfd.com.fwfsdk.manager.callback.FWFFeatureCallback
import fwfd.com.fwfsdk.manager.callback.FWFFeaturesCallback
import fwfd.com.fwfsdk.model.db.FWFFallback
import fwfd.com.fwfsdk.model.db.FWFResult
import java.util.Calendar
import org.koin.core.KoinComponent

class FwfExecutorImpl : FwfExecutor, KoinComponent {

    /**
     * Both dependencies are resolved eagerly from Koin when the executor is constructed, so Koin
     * must already hold bindings for AppProperties and EventLogRepository at that point.
     */
    private val appProperties: AppProperties = getKoin().get()
    private val logRepository: EventLogRepository = getKoin().get()

    /**
     * The overloads without a forceRequest parameter hard-code false; only the five-argument
     * getFeature and getFeatures(forceRequest) fall back to isAppDebug() when given null.
     */
    override fun getFeature(feature: String, onResponse: (FwfResult) -> Unit) {
        fwf(
            feature = feature,
            defaultValue = false,
            trackResponse = false,
            forceRequest = false,
            onResponse = onResponse
        )
    }

    /**
     * With featuresRequest fixed to false, features whose own forceRequest is null or false go in
     * the first request, and those set to true go in the second.
     */
    override fun getFeatures(onBuild: MultiFwfBuilder.() -> Unit) {
        fwf(featuresRequest = false, onBuild = onBuild)
    }

    @Deprecated(message = "use fun getFeatures")
    override fun getListFeatures(featureKey: List<FwfFeature>, responseValue: (HashMap<String, FwfResult>) -> Unit) =
        getListFeatures(featureKey = featureKey, forceRequest = false, responseValue = responseValue)

    /**
     * A null forceRequest becomes isAppDebug(), so debug builds force the first request by
     * default.
     */
    override fun getFeatures(forceRequest: Boolean?, onBuild: MultiFwfBuilder.() -> Unit) {
        fwf(featuresRequest = forceRequest?:appProperties.isAppDebug(), onBuild = onBuild)
    }

    /**
     * The two filters are exact complements, so each registered feature lands in exactly one
     * request. Example: with featuresRequest = false and features A (null), B (true), C (false),
     * the first call sends {A, C} unforced and the second sends {B} forced.
     */
    private fun fwf(featuresRequest: Boolean, onBuild: MultiFwfBuilder.() -> Unit) {
        val builder = MultiFwfBuilder().apply(onBuild)

        /** split by flag forced*/
        val featureList = builder.features.filterValues {
            // Features without their own forceRequest inherit the global value.
            it.forceRequest == featuresRequest || it.forceRequest == null
        }.mapValues {
            it.value.fallback
        }

        val featureListContrary = builder.features.filterValues {
            it.forceRequest != featuresRequest && it.forceRequest != null
        }.mapValues {
            it.value.fallback
        }

        // The second request starts only inside the first one's completion callback.
        // builder.onFinish runs only after both callbacks have fired. A group is sent to the SDK
        // even when its map is empty.
        getFeatures(
            features = HashMap(featureList),
            featuresRequest = featuresRequest,
            builder = builder,
            onFinish = {
                getFeatures(
                    features = HashMap(featureListContrary),
                    featuresRequest = !featuresRequest,
                    builder = builder,
                    onFinish = {
                        builder.onFinish()
                    }
                )
            }
        )
    }

    override fun getFeature(feature: String, defaultValue: Boolean, onResponse: (FwfResult) -> Unit) {
        fwf(
            feature = feature,
            defaultValue = defaultValue,
            trackResponse = false,
            forceRequest = false,
            onResponse = onResponse
        )
    }

    /**
     * Each FwfFeature becomes a FROM_VALUE fallback keyed by its feature name; if a name appears
     * twice, toMap keeps the later entry. This path does no tracking and no debug logging.
     */
    override fun getListFeatures(featureKey: List<FwfFeature>, forceRequest: Boolean?, responseValue: (HashMap<String, FwfResult>) -> Unit) {
        val featureList = featureKey.map {
            it.feature to FWFFallback(it.defaultValue, FWFFallback.FallbackTypes.FROM_VALUE)
        }.toMap()

        getVariations(
            features = HashMap(featureList),
            forceRequest = forceRequest ?: appProperties.isAppDebug(),
            object : FWFFeaturesCallback {
                // Every returned entry is converted with its own key and passed on unfiltered in
                // one HashMap.
                override fun onFwfResponse(features: HashMap<String, FWFResult>) {
                    responseValue(
                        HashMap(
                            features.mapValues { entry ->
                                entry.value.toFwfResult(entry.key)
                            }
                        )
                    )
                }
            }
        )
    }

    override fun getFeature(feature: String, defaultValue: Boolean, trackResponse: Boolean, onResponse: (FwfResult) -> Unit) {
        fwf(
            feature = feature,
            defaultValue = defaultValue,
            trackResponse = trackResponse,
            forceRequest = false,
            onResponse = onResponse
        )
    }

    /**
     * Only this single-feature overload honours a nullable forceRequest, replacing null with
     * isAppDebug().
     */
    override fun getFeature(
        feature: String,
        defaultValue: Boolean,
        trackResponse: Boolean,
        forceRequest: Boolean?,
        onResponse: (FwfResult) -> Unit
    ) {
        fwf(
            feature = feature,
            defaultValue = defaultValue,
            trackResponse = trackResponse,
            forceRequest = forceRequest ?: appProperties.isAppDebug(),
            onResponse = onResponse
        )
    }

    /**
     * The caller's onResponse runs before tracking and debug logging, so those side effects follow
     * delivery of the result.
     */
    private fun fwf(
        feature: String,
        defaultValue: Boolean,
        trackResponse: Boolean,
        forceRequest: Boolean,
        onResponse: (FwfResult) -> Unit
    ) {
        getVariation(feature, defaultValue, forceRequest, object : FWFFeatureCallback {
            override fun onFwfResponse(featureResult: FWFResult) {
                val fwfResult = featureResult.toFwfResult(feature)
                onResponse(fwfResult)
                if (trackResponse) {
                    fwfResult.trackFwfEvent()
                }
                // Debug logging depends only on isAppDebug(), not on forceRequest or
                // trackResponse.
                if (appProperties.isAppDebug()) {
                    val event = getEventDataFromFwfResult(
                        feature = feature,
                        defaultValue = defaultValue,
                        trackResponse = trackResponse,
                        forceRequest = forceRequest,
                        isEnabled = fwfResult.isEnabled
                    )
                    logRepository.saveLog(event)
                }
            }
        })
    }

    /**
     * defaultValue is wrapped as a FROM_VALUE fallback for the SDK. The inner callback only
     * forwards the SDK result to the given callback.
     */
    private fun getVariation(
        feature: String,
        defaultValue: Boolean,
        forceRequest: Boolean,
        callback: FWFFeatureCallback
    ) {
        FunWithFlags.getInstance().getVariation(
            feature,
            FWFFallback(defaultValue, FWFFallback.FallbackTypes.FROM_VALUE),
            forceRequest,
            object : FWFFeatureCallback {
                override fun onFwfResponse(featureResult: FWFResult) {
                    callback.onFwfResponse(featureResult)
                }
            }
        )
    }

    /**
     * Forwards the fallback map, force flag and callback to the SDK unchanged.
     */
    private fun getVariations(
        features: HashMap<String, FWFFallback>,
        forceRequest: Boolean,
        callback: FWFFeaturesCallback
    ) {
        FunWithFlags.getInstance().getVariations(
            features,
            forceRequest,
            callback
        )
    }

    /**
     * Delivers a batch response to the builder's per-feature callbacks. onFinish is always invoked
     * with true after every entry has been handled.
     */
    private fun getFeatures(
        features: HashMap<String, FWFFallback>,
        featuresRequest: Boolean,
        builder: MultiFwfBuilder,
        onFinish: (Boolean) -> Unit
    ) {
        getVariations(
            features = features,
            forceRequest = featuresRequest,
            object : FWFFeaturesCallback {
                override fun onFwfResponse(featuresResult: HashMap<String, FWFResult>) {
                    val events = mutableListOf<EventData>()
                    featuresResult.forEach { entry ->
                        val feature = builder.features[entry.key]
                        if (feature != null) {
                            val fwfResult = entry.value.toFwfResult(
                                featureKey = entry.key
                            )
                            feature.onResponse.invoke(fwfResult)
                            if (feature.trackResponse) {
                                fwfResult.trackFwfEvent()
                            }
                            // The logged default is the builder feature's fallback value, but only
                            // when the key was part of this request's map and the value is a
                            // Boolean. Otherwise null is passed to toNotNullable.
                            if (appProperties.isAppDebug()) {
                                events.add(
                                    getEventDataFromFwfResult(
                                        feature = entry.key,
                                        defaultValue = (if (features[entry.key] != null) feature.fallback?.value as? Boolean else null).toNotNullable(),
                                        trackResponse = feature.trackResponse,
                                        forceRequest = featuresRequest,
                                        isEnabled = fwfResult.isEnabled
                                    )
                                )
                            }
                        }
                    }
                    // Events are saved as one list per request, and the call is made even when no
                    // event was collected.
                    if (appProperties.isAppDebug()) {
                        logRepository.saveListLog(events)
                    }
                    onFinish(true)
                }
            }
        )
    }

    /**
     * Reads the SDK instance with safe calls, so a missing user or config yields null entries
     * rather than a crash. The version code is narrowed with toInt(), and region is always the
     * literal "us".
     */
    private fun getFwfProperties(): Map<String, Any?> {
        val funWithFlagsInstance = FunWithFlags.getInstance()
        return mapOf(
            "user_id" to funWithFlagsInstance?.user?.userId,
            "user_email" to funWithFlagsInstance?.user?.email,
            "user_attributes" to funWithFlagsInstance?.user?.attributes,
            "user_custom" to funWithFlagsInstance?.user?.custom,
            "google_client_id" to funWithFlagsInstance?.user?.googleClientId,
            FwfContextAttributes.ATTR_VERSION.value to appProperties.getVersionName(),
            FwfContextAttributes.ATTR_BUILD.value to appProperties.getVersionCode().toInt(),
            FwfContextAttributes.ATTR_PLATFORM.value to appProperties.getAppName(),
            FwfContextAttributes.ATTR_OS_VERSION.value to Build.VERSION.RELEASE,
            FwfContextAttributes.ATTR_DEVICE_ID.value to appProperties.getDeviceId(),
            "region" to "us",
            "base_url" to funWithFlagsInstance?.fwfConfig?.baseUrl,
            "access_token" to funWithFlagsInstance?.fwfConfig?.accessToken,
            "api_version" to funWithFlagsInstance?.fwfConfig?.apiVersion,
            "connection_timeout" to funWithFlagsInstance?.fwfConfig?.connectionTimeout,
            "feature_expiration_time" to funWithFlagsInstance?.fwfConfig?.featureExpirationTime,
            "debug" to funWithFlagsInstance?.fwfConfig?.isDebugMode
        )
    }

    /**
     * Each event takes the current time and builds a fresh property snapshot, so a batch response
     * rebuilds the properties map once per logged feature.
     */
    private fun getEventDataFromFwfResult(
        feature: String,
        defaultValue: Boolean,
        trackResponse: Boolean,
        forceRequest: Boolean,
        isEnabled: Boolean
    ) = EventData.createFwfInstance(
        eventName = feature,
        date = Calendar.getInstance().time,
        properties = getFwfProperties(),
        defaultValue = defaultValue,
        trackResponse = trackResponse,
        forceRequest = forceRequest,
        isEnabled = isEnabled
    )
}
